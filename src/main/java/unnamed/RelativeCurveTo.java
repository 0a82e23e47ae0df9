/*
 * An immutable path segment holding three pairs of float offsets. It provides value-based
 * equality, hashing and a string form that lists all six fields.
 */
package unnamed;

public final class RelativeCurveTo extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;
    public RelativeCurveTo(final float dx1, final float dy1, final float dx2, final float dy2, final float dx3, final float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeCurveTo)) {
            return false;
        }
        final RelativeCurveTo relativeCurveTo = (RelativeCurveTo)o;
        // Float.compare rather than == makes NaN equal to NaN and treats 0.0f and -0.0f as
        // different. This matches Float.hashCode, so equal segments hash alike.
        return Float.compare(this.dx1, relativeCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeCurveTo.dy2) == 0 && Float.compare(this.dx3, relativeCurveTo.dx3) == 0 && Float.compare(this.dy3, relativeCurveTo.dy3) == 0;
    }
    @Override
    public int hashCode() {
        // dx1's hash times 31 seeds a chain that folds in dy1, dx2, dy2 and dx3 in turn through
        // StringHelper.hashFloat, passing the running value and 31 each time. dy3's hash is added
        // last.
        return Float.hashCode(this.dy3) + StringHelper.hashFloat(this.dx3, StringHelper.hashFloat(this.dy2, StringHelper.hashFloat(this.dx2, StringHelper.hashFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }
    @Override
    public String toString() {
        // The builder is left just after "dy3=", and Strings.appendFloatChar is given dy3 and ')'
        // to complete the text.
        return Strings.appendFloatChar(new StringBuilder("RelativeCurveTo(dx1=").append(this.dx1).append(", dy1=").append(this.dy1).append(", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(", dx3=").append(this.dx3).append(", dy3="), this.dy3, ')');
    }
}
