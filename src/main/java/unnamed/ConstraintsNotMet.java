/*
 * Immutable value carrying an int reason; equality and hash depend only on that reason, so
 * instances with equal reasons match, e.g. reason 3 hashes to 3 and prints
 * ConstraintsNotMet(reason=3).
 */
package unnamed;

public final class ConstraintsNotMet extends ConstraintsState {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConstraintsNotMet)) {
            return false;
          } else {
            ConstraintsNotMet it = (ConstraintsNotMet) other;
            return this.reason == it.reason;
        }
    }

    @Override
    public final int hashCode() {
        return reason;
    }

    @Override
    public final String toString() {
        return "ConstraintsNotMet(reason=" + reason + ')';
    }
}
