/*
 * One-component animation vector holding a single float. Index 0 reads and writes the value; any
 * other index reads 0 and ignores writes, and size always reports 1. copy returns a fresh vector
 * at 0 rather than a duplicate of the current value. Equality compares the float with ==, so two
 * NaN values are never equal.
 */
package unnamed;

public final class FloatAnimationVector extends ScanTrack {
    public float value;

    @Override
    public final float getValueAt(int index) {
        return index == 0 ? this.value : 0.0f;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final ScanTrack copy() {
        return new FloatAnimationVector(0.0f);
    }

    @Override
    public final void reset() {
        this.value = 0.0f;
    }

    @Override
    public final void setValueAt(float value, int index) {
        if (index == 0) {
            this.value = value;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof FloatAnimationVector) && ((FloatAnimationVector) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }

    public FloatAnimationVector(float value) {
        this.value = value;
    }
}
