/*
 * Immutable value holder for a chart series' styling: a label, a list of element styles, a size
 * limit, start and end fills with an alpha, radius and scale values, two mode ints, and enter and
 * exit coordinates. equals compares every field by value, and hashCode folds the same fields into
 * one int with multiplier 31, so objects that are equal also hash alike.
 */
package unnamed;

import java.util.List;

public final class ChartSeriesStyle extends ParamsBase {
    public final String seriesLabel;
    public final List elementStyles;
    public final int maxSize;
    public final FillSource initialBrush;
    public final float initialAlpha;
    public final FillSource finalBrush;
    public final float radiusRange;
    public final float initialScale;
    public final int primaryMode;
    public final int secondaryMode;
    public final float enterX;
    public final float enterY;
    public final float exitX;
    public final float exitY;

    public ChartSeriesStyle(String seriesLabel, List elementStyles, int maxSize, FillSource initialBrush, float initialAlpha, FillSource finalBrush, float radiusRange, float initialScale, int primaryMode, int secondaryMode, float enterX, float enterY, float exitX, float exitY) {
        this.seriesLabel = seriesLabel;
        this.elementStyles = elementStyles;
        this.maxSize = maxSize;
        this.initialBrush = initialBrush;
        this.initialAlpha = initialAlpha;
        this.finalBrush = finalBrush;
        this.radiusRange = radiusRange;
        this.initialScale = initialScale;
        this.primaryMode = primaryMode;
        this.secondaryMode = secondaryMode;
        this.enterX = enterX;
        this.enterY = enterY;
        this.exitX = exitX;
        this.exitY = exitY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // An exact class match is required, so a subclass instance never equals a
        // ChartSeriesStyle.
        if (obj == null || ChartSeriesStyle.class != obj.getClass()) return false;
        ChartSeriesStyle that = (ChartSeriesStyle) obj;
        // seriesLabel is dereferenced without a null check and must be non-null, while both
        // brushes may be null. The floats are compared with ==, so a NaN field makes an object
        // unequal even to a copy of itself, and 0.0 equals -0.0.
        return this.seriesLabel.equals(that.seriesLabel) && ObjectUtils.equal(this.initialBrush, that.initialBrush) && this.initialAlpha == that.initialAlpha && ObjectUtils.equal(this.finalBrush, that.finalBrush) && this.radiusRange == that.radiusRange && this.initialScale == that.initialScale && this.primaryMode == that.primaryMode && this.secondaryMode == that.secondaryMode && this.enterX == that.enterX && this.enterY == that.enterY && this.exitX == that.exitX && this.exitY == that.exitY && this.maxSize == that.maxSize && ObjectUtils.areEqual(this.elementStyles, that.elementStyles);
    }

    @Override
    public int hashCode() {
        // The label hash is scaled by 31 before the element styles are folded in; each later step
        // combines the running result with one more field.
        int result = StringHelper.hashList(this.seriesLabel.hashCode() * 31, 31, this.elementStyles);
        // A nullable brush adds its hash, or 0 when null, and then multiplies by 31. For example,
        // a running 10 with a null initialBrush becomes 310.
        result = (result + (this.initialBrush != null ? this.initialBrush.hashCode() : 0)) * 31;
        result = StringHelper.hashFloat(this.initialAlpha, result, 31);
        result = (result + (this.finalBrush != null ? this.finalBrush.hashCode() : 0)) * 31;
        result = StringHelper.hashFloat(this.radiusRange, result, 31);
        result = StringHelper.hashFloat(this.initialScale, result, 31);
        result = Utils2.hashMixInt(this.primaryMode, result, 31);
        result = Utils2.hashMixInt(this.secondaryMode, result, 31);
        result = StringHelper.hashFloat(this.enterX, result, 31);
        result = StringHelper.hashFloat(this.enterY, result, 31);
        result = StringHelper.hashFloat(this.exitX, result, 31);
        result = StringHelper.hashFloat(this.exitY, result, 31);
        // maxSize is added last without a further multiply, so it shifts the hash by exactly its
        // own value.
        return Integer.hashCode(this.maxSize) + result;
    }
}
