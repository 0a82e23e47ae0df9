package unnamed;

/**
 * A ForegroundStyle that paints with a ShaderFill brush at a fixed alpha, so it reports the
 * unspecified color and lets the brush supply the paint.
 */
public final class BrushStyle implements ForegroundStyle
{
    public final ShaderFill value;
    public final float alpha;

    public BrushStyle(final ShaderFill value, final float alpha) {
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getColor() {
        int marker = ColorHelper.initMarker;
        return ColorHelper.unspecified;
    }

    @Override
    public final Brush getBrush() {
        return this.value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BrushStyle)) {
            return false;
        }
        final BrushStyle brushStyle = (BrushStyle)o;
        // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, and
        // Float.hashCode matches this, so equal styles hash alike.
        return ObjectUtils.areEqual(this.value, brushStyle.value) && Float.compare(this.alpha, brushStyle.alpha) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alpha) + this.value.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BrushStyle(value=");
        sb.append(this.value);
        sb.append(", alpha=");
        // Produces text such as BrushStyle(value=..., alpha=0.5).
        return Utils2.appendFloatChar(sb, this.alpha, ')');
    }
}
