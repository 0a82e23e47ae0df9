/*
 * Converts sizes by multiplying by a fixed font scale, and converts back by dividing by it.
 */
package unnamed;

public final class LinearFontScale implements FontScaleConversion {
    public final float fontScale;

    public LinearFontScale(float f) {
        this.fontScale = f;
    }

    @Override
    public final float unscale(float f) {
        // Inverse of scale; with a scale of 1.5, 15 becomes 10. A scale of 0 gives infinity or NaN
        // under float division.
        return f / this.fontScale;
    }

    @Override
    public final float scale(float f) {
        return f * this.fontScale;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LinearFontScale)) {
            return false;
        }
        LinearFontScale other = (LinearFontScale) object;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.fontScale, other.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndBuild(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }
}
