/*
 * Gives a corner size fixed in dp and converts it to pixels through the screen density. Equality
 * compares sizes with DpMath.areEqual, and the hash uses the raw float.
 */
package unnamed;

public final class FixedCornerSize implements CornerSizeProvider {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float calculateCornerSize(long shapeSize, ScreenDensity density) {
        // shapeSize is ignored, so a 4 dp corner converts to the same pixels on any shape.
        return density.dpToPx(this.size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean isCornerSize = other instanceof FixedCornerSize;
        float ownSize = this.size;
        if (isCornerSize && DpMath.areEqual(ownSize, ((FixedCornerSize) other).size)) {
            return true;
        }
        return false;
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
