/*
 * Wraps a Log in a dynamic proxy that forwards each call to the real logger, then tells the script
 * evaluation context about info, warn, debug and error calls whose level is enabled. The context
 * is the current one, or the one captured when the proxy was built. Notifying happens in finally,
 * so it runs even when the logger call throws.
 */
package kd.sdk.bos.logging;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import kd.bos.logging.Log;
import kd.sdk.kingscript.engine.EvalContext;

final class DebugModeNotifyConsoleAPICalledLog implements InvocationHandler {
    static Log createProxy(String loggerName, Log logger) {
        // The proxy implements only Log and is defined in the calling thread's context class
        // loader.
        return (Log)Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[] {Log.class}, new DebugModeNotifyConsoleAPICalledLog(loggerName, logger));
    }
    /**
     * Captured on the thread that builds the proxy.
     */
    private final EvalContext createLogEvalContext = EvalContext.get();
    private final String loggerName;
    private final Log logger;

    private DebugModeNotifyConsoleAPICalledLog(String loggerName, Log logger) {
        this.loggerName = loggerName;
        this.logger = logger;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            // Reflection wraps anything the logger throws in InvocationTargetException.
            return method.invoke(logger, args);
        } catch (InvocationTargetException e) {
            // Rethrows the logger's own exception so callers see it unwrapped.
            throw e.getCause();
        } finally {
            // fall back to the context the logger was created in when called outside any script evaluation
            EvalContext currentEvalContext = EvalContext.get();
            if (currentEvalContext == null) {
                currentEvalContext = createLogEvalContext;
            }
            String name = method.getName();
            // Other methods, such as isInfoEnabled, are forwarded but cause no notification.
            switch (name) {
                case "info":
                    if (logger.isInfoEnabled()) {
                        currentEvalContext.debugModeNotifyConsoleAPICalledLog(loggerName, name, args);
                    }
                    break;
                case "warn":
                    if (logger.isWarnEnabled()) {
                        currentEvalContext.debugModeNotifyConsoleAPICalledLog(loggerName, name, args);
                    }
                    break;
                case "debug":
                    if (logger.isDebugEnabled()) {
                        currentEvalContext.debugModeNotifyConsoleAPICalledLog(loggerName, name, args);
                    }
                    break;
                case "error":
                    if (logger.isErrorEnabled()) {
                        currentEvalContext.debugModeNotifyConsoleAPICalledLog(loggerName, name, args);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
