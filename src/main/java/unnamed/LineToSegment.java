/*
 * Line-to path command, created with command code 3, holding a target point. Equality and hash are
 * based on both coordinates.
 */
package unnamed;

public final class LineToSegment
extends PathCommand {
    public final float x;
    public final float y;

    public LineToSegment(float f, float f2) {
        super(3);
        this.x = f;
        this.y = f2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LineToSegment)) {
            return false;
        }
        LineToSegment other = (LineToSegment)object;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(this.y, other.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * hash(x) + hash(y), using the same two fields that equals compares.
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LineTo(x=");
        stringBuilder.append(this.x);
        stringBuilder.append(", y=");
        return Utils2.appendFloatChar(stringBuilder, this.y, ')');
    }
}
