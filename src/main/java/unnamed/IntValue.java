/*
 * Wraps one int with value equality, and uses the int itself as its hash code.
 */
package unnamed;

public final class IntValue {
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntValue) {
            return ((IntValue) obj).value == this.value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
