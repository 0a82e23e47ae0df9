/*
 * Immutable offset that stores two 32-bit float bit patterns in one long, first in the high half
 * and second in the low half, compared and hashed by the raw long.
 */
package unnamed;

public final class PackedDpOffset {
    public final long packedValue;

    public PackedDpOffset(long j) {
        this.packedValue = j;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedDpOffset) && this.packedValue == ((PackedDpOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        return Long.hashCode(j);
    }

    @Override
    public final String toString() {
        long j = this.packedValue;
        // One reserved value prints as DpOffset.Unspecified; otherwise, for example,
        // 0x3F80000040000000L unpacks to 1.0f high and 2.0f low, each printed through Dp.format
        // inside parentheses.
        if (j == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        StringBuilder sb = new StringBuilder("(");
        sb.append(Dp.format(Float.intBitsToFloat((int) (j >> 32))));
        sb.append(", ");
        sb.append(Dp.format(Float.intBitsToFloat((int) (j & 4294967295L))));
        sb.append(')');
        return sb.toString();
    }
}
