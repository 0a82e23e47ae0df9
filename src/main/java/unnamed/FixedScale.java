/*
 * Scale2 whose result never depends on its inputs; any two FixedScale instances are equal, and all
 * share the hash of 1.0f.
 */
package unnamed;

// Scale that always applies a factor of 1 on both axes.
public final class FixedScale implements Scale2 {

    @Override
    public final long computeScale(long srcSize, long dstSize) {
        // Puts the bits of 1.0f in both the high and low 32 bits; the low half is masked so that
        // sign extension of the int cannot overwrite the high half.
        long packedValue = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
        int ignored = ScaleConstants.value;
        return packedValue;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof FixedScale && Float.compare(1.0F, 1.0F) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0F);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
