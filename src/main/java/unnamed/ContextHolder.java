package unnamed;

import android.content.Context;

/**
 * Holds an Android context and a volatile flag.
 */
public final class ContextHolder {
    public final Context applicationContext;
    /**
     * Volatile so a write from one thread is seen by others without locking.
     */
    public volatile boolean initialized;

    public ContextHolder(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
