/*
 * Wraps a size packed into one long and gives it value-based equality, hashing and an "a x b" text
 * form.
 */
package unnamed;

/** Packed representation of a size as a single {@code long} value: high 32 bits and low 32 bits. */
public final class PackedSize {
    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }

    public static final boolean equals(long a, long b) {
        return a == b;
    }

    public static String toDisplayString(long size) {
        // Example: value 0x0000000A00000014 prints "10 x 20". Each half is cast to int, so a half
        // at or above 2^31 prints as negative.
        return (int) (size >> 32) + " x " + (int) (size & 0xffffffffL);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackedSize) {
            long otherValue = ((PackedSize) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return toDisplayString(value);
    }
}
