/*
 * Weak reference to a cache value that also satisfies the cache's entry and queue interfaces
 * without supporting them: every time and queue accessor throws UnsupportedOperationException, and
 * getHash reports 0. Neither the class nor these methods are final, so subclasses can override the
 * parts they support. Code holding a plain instance must avoid those calls.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class WeakCacheEntry
extends WeakReference
implements CacheEntryLink,
CacheNode {
    @Override
    public long getAccessTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getHash() {
        return 0;
    }

    @Override
    public CacheEntryLink getNextInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheEntryLink getNextInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheEntryLink getPreviousInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheEntryLink getPreviousInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getWriteTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAccessTime(long time) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInAccessQueue(CacheEntryLink entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInWriteQueue(CacheEntryLink entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInAccessQueue(CacheEntryLink entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInWriteQueue(CacheEntryLink entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setWriteTime(long time) {
        throw new UnsupportedOperationException();
    }

    /**
     * The referent is held weakly, so it can be collected, after which get returns null.
     */
    public WeakCacheEntry(Object referent) {
        super(referent);
    }
}
