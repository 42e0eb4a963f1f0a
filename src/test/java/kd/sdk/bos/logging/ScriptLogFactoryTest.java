/*
 * Tests for ScriptLogFactory.getLog, driven by the thread-current EvalContext. Each test makes a
 * context current through enter, gets a logger, logs, then checks what reached java.util.logging
 * and what was mirrored into the context's console list. clearContext runs after every test, so a
 * context left current by one test cannot reach the next.
 */
package kd.sdk.bos.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Test;

import kd.bos.logging.Log;
import kd.sdk.kingscript.engine.EvalContext;

public class ScriptLogFactoryTest {
    /**
     * Returns the new context so that the test can read its console after logging.
     */
    private static EvalContext enter(boolean debuggable) {
        EvalContext context = new EvalContext(debuggable);
        EvalContext.setCurrent(context);
        return context;
    }

    @After
    public void clearContext() {
        EvalContext.setCurrent(null);
    }

    @Test
    public void byNameLogsAndMirrorsEnabledLevelsOnly() {
        EvalContext context = enter(true);
        final List<String> logged = new ArrayList<>();
        Logger logger = Logger.getLogger("named");
        // Records each message that reaches java.util.logging, and throws on "x" to check that a
        // handler failure is not swallowed by the wrapper.
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                if ("x".equals(record.getMessage())) throw new IllegalStateException();
                logged.add(record.getMessage());
            }
            public void flush() {}
            public void close() {}
        });
        Log log = ScriptLogFactory.getLog("named");
        log.info("a");
        log.warn("b");
        // debug maps to FINE, which is below the INFO level the logger inherits under the default
        // configuration, so "c" is expected neither in logged nor in the console.
        log.debug("c");
        log.error("d");
        // A level query is not a logging call, so it is expected to add no console line.
        log.isInfoEnabled();
        assertEquals(Arrays.asList("a", "b", "d"), logged);
        // Each line has the stub's format: logger name, method name, then Arrays.toString of the
        // arguments, so info("a") on "named" gives "named info [a]".
        assertEquals(Arrays.asList("named info [a]", "named warn [b]", "named error [d]"), context.console);
        assertThrows(IllegalStateException.class, () -> log.error("x"));
    }

    @Test
    public void byClassMirrorsUnderTheClassName() {
        EvalContext context = enter(true);
        ScriptLogFactory.getLog(ScriptLogFactoryTest.class).info("a");
        assertEquals(Arrays.asList(ScriptLogFactoryTest.class.getName() + " info [a]"), context.console);
    }

    @Test
    public void notDebuggableGivesThePlainLogger() {
        EvalContext context = enter(false);
        Log log = ScriptLogFactory.getLog("plain");
        log.warn("a");
        // Only the debuggable path is expected to return a java.lang.reflect.Proxy.
        assertFalse(Proxy.isProxyClass(log.getClass()));
        assertTrue(context.console.isEmpty());
    }

    @Test
    public void mirrorsToTheCurrentEvaluationElseTheOneItWasMadeIn() {
        EvalContext made = enter(true);
        Log log = ScriptLogFactory.getLog("late");
        // The logger was made under a debuggable context, and it still mirrors while a
        // non-debuggable one is current.
        EvalContext other = enter(false);
        log.info("a");
        // With no context current, mirroring falls back to the context the logger was made in.
        EvalContext.setCurrent(null);
        log.warn("b");
        assertEquals(Arrays.asList("late info [a]"), other.console);
        assertEquals(Arrays.asList("late warn [b]"), made.console);
    }
}
