/*
 * Holds one float value. Equality needs another FloatDp and passes its value with this one to
 * Dp.equalsImpl, next to constant 0.0f pairs.
 */
package unnamed;

public final class FloatDp {
    public final float value;

    public FloatDp(float f) {
        this.value = f;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if ((obj instanceof FloatDp) && Dp.equalsImpl(0.0f, 0.0f) && Dp.equalsImpl(0.0f, 0.0f) && Dp.equalsImpl(0.0f, 0.0f) && Dp.equalsImpl(this.value, ((FloatDp) obj).value) && Dp.equalsImpl(0.0f, 0.0f)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Every hashStep input except value is a constant 0.0f, so value is the only thing that
        // changes the hash.
        int hashCode = Float.hashCode(0.0f) * 31;
        return Float.hashCode(0.0f) + StringHelper.hashStep(this.value, StringHelper.hashStep(0.0f, StringHelper.hashStep(0.0f, hashCode, 31), 31), 31);
    }
}
