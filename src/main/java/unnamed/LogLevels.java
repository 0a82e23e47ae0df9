/*
 * Constant aliases for the INFO, WARN and ERROR log levels.
 */
package unnamed;

public abstract class LogLevels {
    public static final LogLevel levelInfo = LogLevel.INFO;
    public static final LogLevel levelWarn = LogLevel.WARN;
    public static final LogLevel levelError = LogLevel.ERROR;
}
