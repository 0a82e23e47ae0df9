/*
 * Holds four floats fixed in the constructor, with equals and hashCode both defined over all four
 * components, so quads with the same values match as map keys and in comparisons.
 */
package unnamed;

/**
 * Immutable value of four floats, as a revertible model field may hold (RevertibleSnapshot
 * compares two of them component-wise within 0.001).
 */
public final class FloatQuad {
    public final float v0;
    public final float v1;
    public final float v2;
    public final float v3;

    public FloatQuad(float v0, float v1, float v2, float v3) {
        this.v0 = v0;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatQuad)) {
            return false;
        }
        FloatQuad other = (FloatQuad) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, the same way
        // floatToIntBits does in hashCode, so equal quads always hash alike.
        return Float.compare(v0, other.v0) == 0 && Float.compare(v1, other.v1) == 0
                && Float.compare(v2, other.v2) == 0 && Float.compare(v3, other.v3) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(v0);
        result = 31 * result + Float.floatToIntBits(v1);
        result = 31 * result + Float.floatToIntBits(v2);
        return 31 * result + Float.floatToIntBits(v3);
    }
}
