/*
 * Runs a cache's initialization on a named background thread while holding the cache's monitor,
 * after first opening the given condition variable.
 */
package unnamed;

import android.os.ConditionVariable;

public final class CacheInitThread extends Thread {
    public final ConditionVariable openSignal;
    public final MediaCache cache;

    public CacheInitThread(MediaCache cache, ConditionVariable openSignal) {
        super("ExoPlayer:SimpleCacheInit");
        this.cache = cache;
        this.openSignal = openSignal;
    }

    @Override
    public final void run() {
        synchronized (cache) {
            // Opening the signal before initializing frees a waiting caller right away, but any
            // code that synchronizes on the same cache still blocks until this block finishes.
            openSignal.open();
            MediaCache.initialize(cache);
            cache.evictor.getClass();
        }
    }
}
