/*
 * A corner size held in density-independent units: toPixels ignores the shape's size and converts
 * the stored value through the given ScreenDensity, while equality and hashing follow only that
 * stored value.
 */
package unnamed;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override // unnamed.CornerSize
    public final float toPixels(long shapeSize, ScreenDensity density) {
        // shapeSize is unused, so every shape gets the same radius from density.dpToPx.
        return density.dpToPx(this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AbsoluteCornerSize) {
                AbsoluteCornerSize absoluteCornerSize = (AbsoluteCornerSize) obj;
                // Sizes are compared through Dp.areEqual rather than ==.
                if (Dp.areEqual(this.size, absoluteCornerSize.size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
