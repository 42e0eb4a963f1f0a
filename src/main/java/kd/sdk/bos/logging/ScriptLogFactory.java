package kd.sdk.bos.logging;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sdk.annotation.SdkScriptWrapper;
import kd.sdk.kingscript.engine.EvalContext;
import kd.sdk.kingscript.types.ScriptObject;

@SdkScriptWrapper(javaType = LogFactory.class, scriptName = "LogFactory")
public final class ScriptLogFactory implements ScriptObject {
    /**
     * Get a wrapper instance of {@link LogFactory} instance
     * @param logFactory instance to wrapper
     * @return a wrapper of {@link LogFactory}
     */
    public static ScriptLogFactory sharedOf(LogFactory logFactory) {
        return new ScriptLogFactory(logFactory);
    }
    /**
     * The argument is ignored, so every instance is equivalent and carries no state.
     */
    public ScriptLogFactory(LogFactory logFactory) {}

    /**
     * Get a logger for given class.
     * @param clazz logger for the class
     * @return logger for the class
     */
    public static Log getLog(final Class<?> clazz) {
        // Assumes an evaluation context is current; without one this throws. Debuggable contexts
        // get the console-notifying proxy.
        if (EvalContext.get().isDebuggable()) {
            return DebugModeNotifyConsoleAPICalledLog.createProxy(clazz.getName(), LogFactory.getLog(clazz));
        }
        return LogFactory.getLog(clazz);
    }

    /**
     * Get a logger for given name.
     * @param name name of the logger
     * @return logger for the name given
     */
    public static Log getLog(final String name) {
        // Same as the class overload: the logger name is passed through as the console label.
        if (EvalContext.get().isDebuggable()) {
            return DebugModeNotifyConsoleAPICalledLog.createProxy(name, LogFactory.getLog(name));
        }
        return LogFactory.getLog(name);
    }
}
