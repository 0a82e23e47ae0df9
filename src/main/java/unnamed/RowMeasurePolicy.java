/*
 * Measures and places children in a horizontal row. The width intrinsics add up fixed children,
 * weighted children scaled to a common unit, and the spacing between neighbours. The height
 * intrinsics first give unweighted children their widths, then split the leftover width among
 * weighted children by weight. measure unpacks the constraints and passes them, the spacing in
 * pixels and this policy to RowColumnMeasureHelper. A weight of 0 means fixed size, and every
 * intrinsic method skips negative weights.
 */
package unnamed;

import java.util.List;

public final class RowMeasurePolicy implements MeasurePolicy, BitstreamCoder {
    /**
     * Supplies the spacing between neighbouring children and the arrangement used by allocate.
     */
    public final HorizontalArrangement horizontalArrangement;
    /**
     * Only its bias feeds hashCode, while equals uses its full equals.
     */
    public final VerticalAlignment verticalAlignment;

    public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    /**
     * Grows the per-weight unit until each weighted child gets its max intrinsic width within its
     * share. Example: spacing 8, a fixed child of 40, weight 1 at 30 and weight 2 at 100 give
     * units 30 and 50, so the result is 50*3 + 40 + 2*8 = 206.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int height) {
        int spacing = intrinsicMeasureScope.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int maxWeightUnit = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            ImageMetricsSource child = (ImageMetricsSource) list.get(index);
            float weight = RowColumnSupport.getWeight(RowColumnSupport.getParentData(child));
            int childWidth = child.maxIntrinsicWidth(height);
            // Weight 0 marks a fixed child; a negative weight falls into neither branch and adds
            // nothing.
            if (weight == 0.0f) {
                fixedSpace += childWidth;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxWeightUnit = Math.max(maxWeightUnit, Math.round(childWidth / weight));
            }
        }
        int contentWidth = Math.round(maxWeightUnit * totalWeight) + fixedSpace;
        // n children have n - 1 gaps, so a single child gets no spacing.
        return (list.size() - 1) * spacing + contentWidth;
    }

    /**
     * The constraints arrive packed in one long and are unpacked into min and max width and
     * height. An empty Measured array sized to the children is passed along with the child count.
     */
    @Override
    public final MeasureResult measure(MeasureScopeNode measureScopeNode, List list, long constraints) {
        return RowColumnMeasureHelper.measure(this, ConstraintsUtil.getMinWidth(constraints), ConstraintsUtil.getMinHeight(constraints),
                ConstraintsUtil.getMaxWidth(constraints), ConstraintsUtil.getMaxHeight(constraints),
                measureScopeNode.roundToPx(this.horizontalArrangement.getSpacing()), measureScopeNode, list,
                new Measured[list.size()], list.size());
    }

    /**
     * Wraps the measured children, this policy, end and the coordinates in a PlaceablesPlacer,
     * then passes start and end unchanged to layout.
     */
    @Override
    public final MeasureResult createSegment(Measured[] measureds, MeasureScopeNode measureScope, int[] coordinates, int start, int end) {
        PlaceablesPlacer placer = new PlaceablesPlacer(measureds, this, end, coordinates);
        return measureScope.layout(start, end, Alignment.NONE, placer);
    }

    /**
     * Uses the same unit scheme as maxIntrinsicWidth, but with each child's min intrinsic width.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int height) {
        int spacing = intrinsicMeasureScope.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int maxWeightUnit = 0;
        int fixedSpace = 0;
        float totalWeight = 0.0f;
        for (int index = 0; index < size; index++) {
            ImageMetricsSource child = (ImageMetricsSource) list.get(index);
            float weight = RowColumnSupport.getWeight(RowColumnSupport.getParentData(child));
            int childWidth = child.minIntrinsicWidth(height);
            if (weight == 0.0f) {
                fixedSpace += childWidth;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxWeightUnit = Math.max(maxWeightUnit, Math.round(childWidth / weight));
            }
        }
        int contentWidth = Math.round(maxWeightUnit * totalWeight) + fixedSpace;
        return (list.size() - 1) * spacing + contentWidth;
    }

    /**
     * Heights depend on widths, so unweighted children are sized first and weighted ones get only
     * the width left over. Example: width 300, spacing 10 and three children, one fixed at 100
     * with weights 1 and 2 for the others. Used width is 20 + 100, the unit is 180 / 3 = 60, and
     * the weighted children are asked at widths 60 and 120.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int width) {
        int spacing = intrinsicMeasureScope.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        // Spacing is reserved first and capped at the available width.
        int usedWidth = Math.min((list.size() - 1) * spacing, width);
        int size = list.size();
        int crossSize = 0;
        float totalWeight = 0.0f;
        // Children without weight take their width first
        for (int index = 0; index < size; index++) {
            ImageMetricsSource child = (ImageMetricsSource) list.get(index);
            float weight = RowColumnSupport.getWeight(RowColumnSupport.getParentData(child));
            if (weight == 0.0f) {
                // Integer.MAX_VALUE stands for an unbounded width and stays unbounded. Otherwise
                // each fixed child is capped at what remains, so usedWidth never exceeds width.
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedWidth;
                int childWidth = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedWidth += childWidth;
                crossSize = Math.max(crossSize, child.minIntrinsicHeight(childWidth));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        // With no weighted children there is no unit space; an unbounded width gives weighted
        // children unbounded space.
        if (totalWeight == 0.0f) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(width - usedWidth, 0) / totalWeight);
        }
        // Weighted children share what is left
        int size2 = list.size();
        for (int index = 0; index < size2; index++) {
            ImageMetricsSource child = (ImageMetricsSource) list.get(index);
            float weight = RowColumnSupport.getWeight(RowColumnSupport.getParentData(child));
            if (weight > 0.0f) {
                // Each weighted child is asked at the unit space times its weight, or unbounded
                // when the unit is unbounded.
                crossSize = Math.max(crossSize, child.minIntrinsicHeight(
                        weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    /**
     * Mirrors minIntrinsicHeight, but uses max intrinsic heights; the width split is identical.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int width) {
        int spacing = intrinsicMeasureScope.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int usedWidth = Math.min((list.size() - 1) * spacing, width);
        int size = list.size();
        int crossSize = 0;
        float totalWeight = 0.0f;
        // Children without weight take their width first
        for (int index = 0; index < size; index++) {
            ImageMetricsSource child = (ImageMetricsSource) list.get(index);
            float weight = RowColumnSupport.getWeight(RowColumnSupport.getParentData(child));
            if (weight == 0.0f) {
                int remaining = width == Integer.MAX_VALUE ? Integer.MAX_VALUE : width - usedWidth;
                int childWidth = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
                usedWidth += childWidth;
                crossSize = Math.max(crossSize, child.maxIntrinsicHeight(childWidth));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
        }
        int weightUnitSpace;
        if (totalWeight == 0.0f) {
            weightUnitSpace = 0;
        } else if (width == Integer.MAX_VALUE) {
            weightUnitSpace = Integer.MAX_VALUE;
        } else {
            weightUnitSpace = Math.round(Math.max(width - usedWidth, 0) / totalWeight);
        }
        // Weighted children share what is left
        int size2 = list.size();
        for (int index = 0; index < size2; index++) {
            ImageMetricsSource child = (ImageMetricsSource) list.get(index);
            float weight = RowColumnSupport.getWeight(RowColumnSupport.getParentData(child));
            if (weight > 0.0f) {
                crossSize = Math.max(crossSize, child.maxIntrinsicHeight(
                        weightUnitSpace != Integer.MAX_VALUE ? Math.round(weightUnitSpace * weight) : Integer.MAX_VALUE));
            }
        }
        return crossSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RowMeasurePolicy) && this.horizontalArrangement.equals(((RowMeasurePolicy) obj).horizontalArrangement)
                && this.verticalAlignment.equals(((RowMeasurePolicy) obj).verticalAlignment);
    }

    /**
     * Reports a measured child's height; getMaxBufferSize below reports its width.
     */
    @Override
    public final int getMinBufferSize(Measured v) {
        return v.height;
    }

    @Override
    public final int getMaxBufferSize(Measured v) {
        return v.width;
    }

    /**
     * When z is false, the values go to ConstraintsFactory.create unchanged, with 0 as the third
     * argument.
     */
    @Override
    public final long computeBitrate(int i, int i2, int i3, boolean z) {
        if (!z) {
            return ConstraintsFactory.create(i, i2, 0, i3);
        }
        // Compose's Constraints.fitPrioritizingWidth (its name is mangled, so not callable from Java).
        int minW = Math.min(i, 262142);
        // Widths are clamped to 262142 unless the max is unbounded; in that case minW is used to
        // choose the height cap.
        int maxW = i2 == Integer.MAX_VALUE ? i2 : Math.min(i2, 262142);
        int w = maxW == Integer.MAX_VALUE ? minW : maxW;
        // A wider w leaves a smaller height cap. A max width of 40000 gives a cap of 32766, so a
        // requested max height of 50000 becomes 32766, while an unbounded i3 stays unbounded.
        int maxH = w < 8191 ? 262142 : w < 32767 ? 65534 : w < 65535 ? 32766 : 8190;
        return androidx.compose.ui.unit.ConstraintsKt.Constraints(minW, maxW, 0, i3 == Integer.MAX_VALUE ? i3 : Math.min(maxH, i3));
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.verticalAlignment.bias) + (this.horizontalArrangement.hashCode() * 31);
    }

    /**
     * Delegates to the horizontal arrangement, adding the scope's layout direction as an argument.
     */
    @Override
    public final void allocate(int widths, MeasureScopeNode density, int[] widthsArray, int[] result) {
        this.horizontalArrangement.arrange(density, widths, widthsArray, density.getLayoutDirection(), result);
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ')';
    }
}
