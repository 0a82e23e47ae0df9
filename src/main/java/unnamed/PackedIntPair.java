/*
 * Holds two 32-bit ints in one long, high half then low, with value semantics: equality and
 * hashing are those of the raw long. Static helpers work on bare longs and the instance methods
 * delegate to them; addition and subtraction act on each half separately.
 */
package unnamed;

/** Two ints packed into one long: the high half first, the low half second. */
public final class PackedIntPair {
    public final long packed;

    public PackedIntPair(long value) {
        this.packed = value;
    }

    @Override
    public final String toString() {
        return formatPacked(this.packed);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackedIntPair) {
            return equalsPacked(this.packed, ((PackedIntPair) other).packed);
        }
        return false;
    }

    public static final boolean equalsPacked(long left, long right) {
        return left == right;
    }

    public static final long subtractPacked(long left, long right) {
        // The cast to int keeps only the low 32 bits of the shifted value, so the high half comes
        // back with its own sign.
        int leftHigh = (int) (left >> 32);
        int leftLow = (int) (left & 0xFFFFFFFFL);
        int rightHigh = (int) (right >> 32);
        int rightLow = (int) (right & 0xFFFFFFFFL);
        // Each half wraps on its own, and the low result is masked to 32 bits so a negative value
        // cannot spill into the high half; (1, 0) minus (0, 1) gives high 1 and low -1, formatted
        // as (1, -1).
        return (((long) ((leftHigh - rightHigh) & 0xFFFFFFFF)) << 32) | ((leftLow - rightLow) & 0xFFFFFFFFL);
    }

    public static final long addPacked(long left, long right) {
        int leftHigh = (int) (left >> 32);
        int leftLow = (int) (left & 0xFFFFFFFFL);
        int rightHigh = (int) (right >> 32);
        int rightLow = (int) (right & 0xFFFFFFFFL);
        return (((long) ((leftHigh + rightHigh) & 0xFFFFFFFF)) << 32) | ((leftLow + rightLow) & 0xFFFFFFFFL);
    }

    public static String formatPacked(long value) {
        StringBuilder builder = new StringBuilder();
        builder.append('(');
        builder.append((int) (value >> 32));
        builder.append(", ");
        return ToastHelper.appendWithSuffix(builder, (int) (value & 0xFFFFFFFFL), ')');
    }
}
