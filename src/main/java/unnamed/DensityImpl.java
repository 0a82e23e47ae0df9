/*
 * Immutable pair of display density and font scale, compared as a value. equals uses Float.compare
 * on both fields, so NaN equals NaN while 0.0 and -0.0 differ, and hashCode computes density hash
 * * 31 + fontScale hash from the same floats, which keeps it consistent with equals.
 */
package unnamed;

public final class DensityImpl implements Density {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DensityImpl)) {
            return false;
        }
        DensityImpl density = (DensityImpl) object;
        if (Float.compare(this.density, density.density) == 0
                && Float.compare(this.fontScale, density.fontScale) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(fontScale) + (Float.hashCode(density) * 31);
    }

    @Override
    public final String toString() {
        // Produces DensityImpl(density=…, fontScale=…), with the closing ')' passed to the helper.
        return Utils2.appendFloatChar(new StringBuilder("DensityImpl(density=").append(density).append(", fontScale="), fontScale, ')');
    }
}
