package unnamed;

/**
 * Holds one shared zero-length long array so callers need not allocate their own.
 */
public abstract class EmptyArrays {
    public static final long[] EMPTY_LONG_ARRAY;
    static {
        // The empty list instance is not kept.
        new LongArrayList(0);
        EMPTY_LONG_ARRAY = new long[0];
    }
}
