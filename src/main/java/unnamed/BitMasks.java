/*
 * Holds a mask whose low 50 bits are all set.
 */
package unnamed;

public abstract class BitMasks {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The index part is zero, since DEFAULT_INDEX is 0.
     */
    public static final long FULL_MASK = (0L | (long)Math.min(DEFAULT_INDEX, 1023) << 50) | 0x3FFFFFFFFFFFFL;
}
