/*
 * Holds one static CacheSlot, created once during class initialization from a ValueFactory.
 */
package unnamed;

public abstract class SharedCacheHolder {
    public static final CacheSlot SHARED_CACHE;

    static {
        ValueFactory JvmPlatform2 = new ValueFactory(19);
        SHARED_CACHE = new CacheSlot(JvmPlatform2);
    }
}
