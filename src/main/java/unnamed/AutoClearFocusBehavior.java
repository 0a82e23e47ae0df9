/*
 * Immutable wrapper around one int that compares, hashes and prints by that value alone, so two
 * instances holding the same value are interchangeable.
 */
package unnamed;

public final class AutoClearFocusBehavior {

    public final int value;

    public AutoClearFocusBehavior(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AutoClearFocusBehavior) {
            int other = ((AutoClearFocusBehavior) obj).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return ToastHelper.concat("AutoClearFocusBehavior(value=", this.value, ')');
    }
}
