/*
 * Pair of ints that equals only another IntPair2 with the same first and second. The hash is first
 * * 31 + second, so (1, 2) gives 33.
 */
package unnamed;

public final class IntPair2
        extends BasePair {
    public IntPair2(int first, int second) {
        super(first, second);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof IntPair2)) return false;

        BasePair that = (IntPair2) o;

        return (this.first == that.first &&
                this.second == that.second);
    }

    @Override
    public final int hashCode() {
        return first * 31 + second;
    }
}
