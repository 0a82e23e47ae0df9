/*
 * Immutable pair of a matched string and its IntegerRange, with value-based equality, hash code
 * and text form. Both fields must be non-null, because equals and hashCode dereference them.
 */
package unnamed;

public final class MatchGroup {

    public final String value;
    public final IntegerRange range;

    public MatchGroup(String value, IntegerRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchGroup)) {
            return false;
        }
        MatchGroup that = (MatchGroup) other;
        return value.equals(that.value) && range.equals(that.range);
    }

    @Override
    public int hashCode() {
        int result = value.hashCode();
        // Combines both hashes with the usual 31 multiplier, so groups that are equal under equals
        // also hash equally.
        result = 31 * result + range.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ")";
    }
}
