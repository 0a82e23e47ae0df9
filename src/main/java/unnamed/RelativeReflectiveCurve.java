/*
 * Immutable path segment holding two relative control offsets, (dx1, dy1) and (dx2, dy2), with
 * value equality over all four floats.
 */
package unnamed;

public final class RelativeReflectiveCurve extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeReflectiveCurve(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveCurve)) {
            return false;
        }
        RelativeReflectiveCurve other = (RelativeReflectiveCurve) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.dx1, other.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, other.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, other.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, other.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from dx1's hash times 31, folds in dy1 and then dx2 through
        // StringHelper.combineHash with factor 31, and finally adds dy2's hash, so every component
        // that equals compares feeds in.
        int hash = Float.hashCode(this.dx1) * 31;
        int hash1 = StringHelper.combineHash(this.dy1, hash, 31);
        int hash2 = StringHelper.combineHash(this.dx2, hash1, 31);
        return Float.hashCode(this.dy2) + hash2;
    }

    @Override
    public final String toString() {
        // The text opens with RelativeReflectiveCurveTo(dx1= and is closed with ')'.
        return StringFormatting.appendClosing(new StringBuilder("RelativeReflectiveCurveTo(dx1=").append(this.dx1).append("").append(this.dy1)
                .append("").append(this.dx2).append(""), this.dy2, ')');
    }
}
