/*
 * Static helpers that size hash tables: they grow and shrink capacities and build bit masks, with
 * a few small sizes handled as fixed cases.
 */
package unnamed;

public abstract class CapacityUtil
{
    public static final int shrinkCapacity(int capacity) {
        // 7 maps to 6, and other sizes lose an eighth, e.g. 16 becomes 14.
        return capacity == 7 ? 6 : capacity - (capacity / 8);
    }

    public static final int growCapacity(int currentCapacity) {
        // 0 grows to 6, and otherwise c becomes 2c+1, e.g. 7 becomes 15.
        return currentCapacity == 0 ? 6 : currentCapacity * 2 + 1;
    }

    public static final long[] SEED_MASKS = new long[] { -9187201950435737345L, -1 };

    public static final int highestBitMask(int capacity) {
        // Sets every bit up to the highest set bit, e.g. 5 gives 7, and zero or a negative value
        // gives 0.
        return capacity > 0 ? -1 >>> Integer.numberOfLeadingZeros(capacity) : 0;
    }

    static {
        new ScatterHashMap(0);
    }

    public static final int nextCapacity(int capacity) {
        return capacity == 7 ? 8 : Utils2.divideOffset(capacity, 1, 7, capacity);
    }
}
