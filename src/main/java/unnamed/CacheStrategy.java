/*
 * Fixed set of strategies, each an integer id, where isAllowed decides from the id whether a Glide
 * data source is accepted.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public final class CacheStrategy {

    public final int strategyId;

    public static final CacheStrategy REMOTE = new CacheStrategy(0);

    public static final CacheStrategy NONE = new CacheStrategy(1);

    public static final CacheStrategy DATA_CACHE_ONLY = new CacheStrategy(2);

    public static final CacheStrategy SKIP = new CacheStrategy(3);

    public static final CacheStrategy REMOTE_DEFAULT = new CacheStrategy(4);

    public CacheStrategy(int strategyId) {
        this.strategyId = strategyId;
    }

    /**
     * Ids 0 and 4 accept only REMOTE. Ids 1 and 3 reject every source. Id 2 accepts anything
     * except the disk data cache and the memory cache. Any other id, such as one passed to the
     * public constructor, falls to default and behaves like REMOTE.
     */
    public final boolean isAllowed(DataSource dataSource) {
        switch (strategyId) {
            case 0:
                return dataSource == DataSource.REMOTE;
            case 1:
                return false;
            case 2:
                return (dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE)
                        ? false : true;
            case 3:
                return false;
            default:
                return dataSource == DataSource.REMOTE;
        }
    }
}
