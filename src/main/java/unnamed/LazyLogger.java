/*
 * Resolves a java.util.logging Logger by class name on first use and caches it, using
 * double-checked locking so that later calls skip the lock.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final Object lock = new Object();
    public final String loggerName;
    public volatile Logger logger;

    public LazyLogger(Class<?> clazz) {
        this.loggerName = clazz.getName();
    }

    public final Logger getLogger() {
        // Reading the volatile field once into a local avoids a second volatile read on the fast
        // path.
        Logger logger = this.logger;
        if (logger != null) {
            return logger;
        }
        synchronized (this.lock) {
            // Re-checking under the lock keeps two racing callers from both looking up the logger.
            logger = this.logger;
            if (logger == null) {
                logger = Logger.getLogger(this.loggerName);
                this.logger = logger;
            }
        }
        return logger;
    }
}
