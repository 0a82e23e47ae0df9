/*
 * A StyleSource with no values, shared as EMPTY: the ratio is NaN, the duration
 * ColorHelper.DEFAULT_VALUE and the extra brush null.
 */
package unnamed;

public final class EmptyMeasurement implements StyleSource {
    public static final EmptyMeasurement EMPTY = new EmptyMeasurement();

    @Override // unnamed.StyleSource
    public final float getDefaultRatio() {
        return Float.NaN;
    }

    @Override // unnamed.StyleSource
    public final long getDefaultDuration() {
        return ColorHelper.DEFAULT_VALUE;
    }

    @Override // unnamed.StyleSource
    public final Brush getDefaultExtra() {
        return null;
    }
}
