// Stand-in for the script engine's evaluation context: the one current on a thread, whether it
// runs under the debugger, and its debug console.
package kd.sdk.kingscript.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvalContext {
    private static final ThreadLocal<EvalContext> CURRENT = new ThreadLocal<>();
    public final List<String> console = new ArrayList<>();
    private final boolean debuggable;

    public EvalContext(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public static EvalContext get() {
        return CURRENT.get();
    }

    /** Makes the context current on this thread; null clears it. */
    public static void setCurrent(EvalContext context) {
        CURRENT.set(context);
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public void debugModeNotifyConsoleAPICalledLog(String loggerName, String methodName, Object[] args) {
        String line = loggerName + " " + methodName + " " + Arrays.toString(args);
        System.out.println(line);
        console.add(line);
    }
}
