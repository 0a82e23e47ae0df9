/*
 * Holds a one-hour timeout in milliseconds and a log tag built through
 * ReaderCallback.tagWithPrefix.
 */
package unnamed;

public abstract class WorkConstants {
    // One hour in milliseconds.
    public static final long TIMEOUT_MS;

    static {
        TIMEOUT_MS = 3600000L;
    }

    public static final String TAG = ReaderCallback.tagWithPrefix("UnfinishedWorkListener");
}
