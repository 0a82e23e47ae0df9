/*
 * Path node for a relative vertical line that holds only the dy offset and compares by its value.
 */
package unnamed;

public final class RelativeVerticalToSegment extends PathNode {
    public final float dy;

    public RelativeVerticalToSegment(float f) {
        super(3);
        this.dy = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeVerticalToSegment)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.dy, ((RelativeVerticalToSegment) obj).dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}
