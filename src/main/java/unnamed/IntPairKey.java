/*
 * Value key of two ints; equality and hash depend only on those two fields. A static block sets
 * the default and preloads values through a utility.
 */
package unnamed;

public final class IntPairKey {
    public static final int DEFAULT_VALUE;
    public final int first;
    public final int second;

    static {
        DEFAULT_VALUE = 0;
        MathUtil.preload(0);
        MathUtil.preload(1);
        MathUtil.preload(2);
        MathUtil.preload(3);
    }

    public IntPairKey(IntPairSource intPairSource) {
        this.first = 0;
        this.second = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise a non-IntPairKey is unequal and both fields
        // must match.
        if (this != obj) {
            if (obj instanceof IntPairKey) {
                IntPairKey other = (IntPairKey) obj;
                if (this.first != other.first || this.second != other.second) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: first 0 and second 0 give (16337 * 31 + 0) * 31 = 15699857.
        return (((this.first + 16337) * 31) + this.second) * 31;
    }
}
