/*
 * Holds suppliers for a scroll position and its maximum, read only when invoked.
 */
package unnamed;

public final class ScrollAxisRange {

    public final ValueSupplier value;

    public final ValueSupplier maxValue;

    public ScrollAxisRange(
            ValueSupplier value,
            ValueSupplier maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        // Both suppliers are invoked at call time, so the text shows current values; reverse
        // scrolling is always printed as false.
        return "ScrollAxisRange(value=" +
                ((Number) this.value.invoke()).floatValue() + ", maxValue=" +
                ((Number) this.maxValue.invoke()).floatValue() + ", reverseScrolling=false)";
    }
}
