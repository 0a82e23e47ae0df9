/*
 * Value type for the empty float range 0.0..0.0: every instance equals every other and all share
 * one fixed hash.
 */
package unnamed;

public final class ZeroFloatRange {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ZeroFloatRange;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f) + (Float.hashCode(0.0f) * 31);
    }

    public static boolean lessThan(Comparable comparable, Comparable comparable2) {
        // Inclusive comparison: equal values give true, so lessThan(1, 1) is true.
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    @Override
    public final String toString() {
        return "0.0..0.0";
    }
}
