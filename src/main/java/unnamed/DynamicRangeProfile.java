/*
 * Holds a single long with value-based equality and hashing; toString goes through the static
 * toDisplayString, so 5 gives "DynamicRangeProfile(value=5)".
 */
package unnamed;

public final class DynamicRangeProfile {

    public final long value;

    public DynamicRangeProfile(long value) {
        this.value = value;
    }

    public static String toDisplayString(long value) {
        return "DynamicRangeProfile(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof DynamicRangeProfile) && this.value == ((DynamicRangeProfile) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.value);
    }
}
