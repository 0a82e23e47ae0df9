/*
 * Holds one HeldValue and compares by it. Two holders are equal when ObjectUtils.areEqual reports
 * their values equal, and the hash is the value's own hashCode.
 */
package unnamed;

public final class ValueHolder3 extends ValueHolder {
    public final HeldValue value;

    public ValueHolder3(HeldValue value) {
        this.value = value;
    }

    @Override
    public HeldValue getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValueHolder3)) return false;
        final ValueHolder3 that = (ValueHolder3) other;
        return ObjectUtils.areEqual(this.value, that.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
}
