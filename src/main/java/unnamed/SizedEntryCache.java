/*
 * Size-bounded cache that reports each removed entry to its owner's listener with the key and the
 * old value's value, tag and size, and weighs each entry by the size stored in its value.
 */
package unnamed;

public final class SizedEntryCache extends SizedCacheBase {
    public final CacheOwner owner;

    public SizedEntryCache(int i, CacheOwner owner) {
        super(i);
        this.owner = owner;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        CacheKey cacheKey = (CacheKey) key;
        CacheValue removed = (CacheValue) oldValue;
        CacheValue replacement = (CacheValue) newValue;
        ((EntryListener) this.owner.listener)
                .onEntryRemoved(cacheKey, removed.value, removed.tag, removed.size);
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        CacheKey cacheKey = (CacheKey) key;
        // The weight is the value's own size field, so the capacity passed to super is measured in
        // those units.
        return (((CacheValue) value).size);
    }
}
