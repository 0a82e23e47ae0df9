package unnamed;

import java.util.logging.Level;

/**
 * Writes log messages at a given level.
 */
public interface Logger3 {

    /**
     * Logs the message at the given level.
     */
    void logAtLevel(final String message, final Level level);

    /**
     * Logs the message at the given level together with the throwable.
     */
    void logWithThrowable(final Level level, final String message, final Throwable throwable);
}
