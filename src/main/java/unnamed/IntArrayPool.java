/*
 * Holds one shared instance whose cache starts as 128 empty int-array slots.
 */
package unnamed;

public final class IntArrayPool
{
    public static final IntArrayPool INSTANCE;
    public int[][] cache;
    
    static {
        final IntArrayPool pool = new IntArrayPool();
        pool.cache = new int[128][];
        INSTANCE = pool;
    }
}
