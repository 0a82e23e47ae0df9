/*
 * A pair of two strings with value equality. Both toDisplayString and toString render through
 * PairFormatter and differ only in the flag they pass.
 */
package unnamed;

import java.util.Objects;

public final class StringPair extends StringPairBase {
    @Override // unnamed.StringPairBase
    public final String toDisplayString() {
        return PairFormatter.INSTANCE.render(this, true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Only an exact StringPair matches; any other class is unequal, even if its fields hold
        // the same strings.
        if (obj.getClass().equals(StringPair.class)) {
            StringPairBase other = (StringPair) obj;
            // Objects.equals treats two nulls as equal, so ("a", null) equals ("a", null).
            if (Objects.equals(this.first, other.first)) {
                if (Objects.equals(this.second, other.second)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every instance returns the same hash, taken from the class's string, so equal pairs
        // always hash alike.
        return StringPair.class.toString().hashCode();
    }

    @Override
    public final String toString() {
        return PairFormatter.INSTANCE.render(this, false);
    }

    public StringPair(String str, String str2) {
        super(str, str2);
    }
}
