// Example host: plays the script engine's part only, so the logging wrappers run from the command line.
// Usage: ScriptHost [--plain] LOGGER_NAME MESSAGE...
import java.util.Arrays;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sdk.annotation.SdkScriptWrapper;
import kd.sdk.bos.logging.ScriptLogFactory;
import kd.sdk.kingscript.engine.EvalContext;

public final class ScriptHost {
    public static void main(String[] args) {
        ScriptLogFactory wrapper = ScriptLogFactory.sharedOf(new LogFactory());
        System.out.println("script name: " + wrapper.getClass().getAnnotation(SdkScriptWrapper.class).scriptName());
        // The flag counts only as the first argument, and it makes the evaluation context
        // non-debuggable.
        boolean plain = args.length > 0 && args[0].equals("--plain");
        // With "--plain app hi", rest is [app, hi]: the logger name first, then the messages.
        List<String> rest = Arrays.asList(args).subList(plain ? 1 : 0, args.length);
        // The context must be current before getLog runs, because in ScriptLogFactoryTest a
        // non-debuggable context yields the plain logger.
        EvalContext.setCurrent(new EvalContext(!plain));
        // One logger takes its name from the arguments, and the other takes the class name.
        Log[] logs = {ScriptLogFactory.getLog(rest.get(0)), ScriptLogFactory.getLog(ScriptHost.class)};
        for (String message : rest.subList(1, rest.size())) {
            for (Log log : logs) {
                log.info(message);
                log.warn(message);
                // debug is included to show that it is dropped at the default INFO level.
                log.debug(message);
            }
        }
        // Clears the thread's context so that it does not outlive this run.
        EvalContext.setCurrent(null);
    }
}
