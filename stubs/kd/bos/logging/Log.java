// Stand-in for the platform's logger: only the members this project calls.
package kd.bos.logging;

public interface Log {
    void info(String message);
    void warn(String message);
    void debug(String message);
    void error(String message);
    boolean isInfoEnabled();
    boolean isWarnEnabled();
    boolean isDebugEnabled();
    boolean isErrorEnabled();
}
