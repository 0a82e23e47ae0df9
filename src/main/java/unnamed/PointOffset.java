/*
 * Immutable pair of float coordinates, built with shape type 3. Equality goes through
 * Float.compare, so NaN equals NaN while 0.0f and -0.0f differ. hashCode is 31 times the x hash
 * plus the y hash.
 */
package unnamed;

public final class PointOffset extends TypedShape {
    public final float x;
    public final float y;

    public PointOffset(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointOffset)) {
            return false;
        }
        PointOffset pointOffset = (PointOffset) obj;
        if (Float.compare(this.x, pointOffset.x) != 0) {
            return false;
        }
        return Float.compare(this.y, pointOffset.y) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("");
        sb.append(this.x);
        sb.append("");
        return Utils2.appendFloatChar(sb, this.y, ')');
    }
}
