/*
 * Stores a white point as chromaticity coordinates x and y, and converts it to a tristimulus
 * vector normalised to Y = 1.
 */
package unnamed;

public final class WhitePoint {
    public final float chromaticityX;
    public final float chromaticityY;

    public WhitePoint(float chromaticityX, float chromaticityY) {
        this.chromaticityX = chromaticityX;
        this.chromaticityY = chromaticityY;
    }

    public final float[] toXyzArray() {
        float x = this.chromaticityX;
        float y = this.chromaticityY;
        // Uses X = x/y, Y = 1 and Z = (1 - x - y)/y, so x = 0.3 and y = 0.3 give [1.0, 1.0,
        // 1.3333]. A y of 0 gives infinite or NaN entries.
        return new float[]{x / y, 1.0f, (1.0f - x - y) / y};
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WhitePoint)) return false;
        final WhitePoint that = (WhitePoint) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the Float.hashCode values used below.
        return Float.compare(this.chromaticityX, that.chromaticityX) == 0 &&
                Float.compare(this.chromaticityY, that.chromaticityY) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.chromaticityX) * 31 + Float.hashCode(this.chromaticityY);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("WhitePoint(x=");
        builder.append(this.chromaticityX);
        builder.append(", y=");
        builder.append(this.chromaticityY);
        builder.append(')');
        return builder.toString();
    }
}
