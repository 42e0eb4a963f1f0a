// Stand-in for the platform's log factory: each Log hands on to java.util.logging.
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogFactory {
    public static Log getLog(Class<?> clazz) {
        return getLog(clazz.getName());
    }

    public static Log getLog(String name) {
        final Logger logger = Logger.getLogger(name);
        return new Log() {
            public void info(String message) { logger.info(message); }
            public void warn(String message) { logger.warning(message); }
            public void debug(String message) { logger.fine(message); }
            public void error(String message) { logger.severe(message); }
            public boolean isInfoEnabled() { return logger.isLoggable(Level.INFO); }
            public boolean isWarnEnabled() { return logger.isLoggable(Level.WARNING); }
            public boolean isDebugEnabled() { return logger.isLoggable(Level.FINE); }
            public boolean isErrorEnabled() { return logger.isLoggable(Level.SEVERE); }
        };
    }
}
