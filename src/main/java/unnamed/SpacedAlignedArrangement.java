/*
 * Places children along one axis with a fixed pixel gap between neighbours. Each child and gap is
 * clamped to fit inside the available size. When space is left over and an alignment callback is
 * set, the whole group is shifted by the callback's offset. One arrange routine serves both
 * horizontal layout, where reversed combined with Rtl walks the children from last to first, and
 * vertical layout, which always passes Ltr. equals, hashCode and toString all use spacing, the
 * reversed flag and the alignment.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class SpacedAlignedArrangement implements HorizontalArrangement, VerticalArrangement {
    public final CoroutineFunction alignment;
    public final boolean reversed;
    public final float spacing;
    /**
     * Set equal to spacing in the constructor and returned by getSpacing.
     */
    public final float totalSpacing;

    public SpacedAlignedArrangement(float spacing, boolean reversed, AlignmentCallback alignment) {
        super();
        this.spacing = spacing;
        this.reversed = reversed;
        this.alignment = alignment;
        this.totalSpacing = spacing;
    }

    @Override
    public float getSpacing() {
        return this.totalSpacing;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SpacedAlignedArrangement) {
                SpacedAlignedArrangement that = (SpacedAlignedArrangement) other;
                if (DimensionUtils.areEqual(this.spacing, that.spacing) && this.reversed == that.reversed && ComparisonUtils.areEqual(this.alignment, that.alignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void arrange(DensityScale density, int size, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // An empty sizes array leaves outPositions untouched.
        if (sizes.length != 0) {
            // Spacing is converted to whole pixels through the given density before any position
            // is computed.
            int spacingPx = density.roundToPixels(this.spacing);
            int position;
            int gap;
            if (this.reversed && layoutDirection == LayoutDirection.Rtl) {
                position = 0;
                gap = 0;
                for (int index = sizes.length - 1; -1 < index; index--) {
                    int itemSize = sizes[index];
                    // Clamping pulls a child back so it ends within size. For example, with size
                    // 100, a 30-wide child due at 90 is placed at 70.
                    outPositions[index] = Math.min(position, size - itemSize);
                    // The gap shrinks to the space left after the child. For example, with spacing
                    // 8, size 100 and a child ending at 96, the gap is 4.
                    gap = Math.min(spacingPx, size - outPositions[index] - itemSize);
                    position = outPositions[index] + itemSize + gap;
                }
            } else {
                position = 0;
                gap = 0;
                int index = 0;
                for (int itemSize : sizes) {
                    outPositions[index] = Math.min(position, size - itemSize);
                    gap = Math.min(spacingPx, size - outPositions[index] - itemSize);
                    position = outPositions[index] + itemSize + gap;
                    index++;
                }
            }

            // space taken by the items, without the trailing gap
            int occupied = position - gap;
            CoroutineFunction alignment = this.alignment;
            // Alignment runs only when there is free space. For example, size 100, sizes [30, 30]
            // and spacing 10 place the children at 0 and 40, leaving occupied at 70. The callback
            // then receives 30, and the offset it returns is added to every position.
            if (alignment != null && occupied < size) {
                int offset = ((Number) alignment.invoke(size - occupied, layoutDirection)).intValue();
                int count = outPositions.length;
                for (int index = 0; index < count; index++) {
                    outPositions[index] += offset;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines spacing, the reversed flag and the alignment hash with a factor of 31. These
        // are the same fields equals compares, so equal instances hash alike.
        int result = BooleanReader.hashWithBoolean(Float.hashCode(this.spacing) * 31, 31, this.reversed);
        CoroutineFunction alignment = this.alignment;
        return result + (alignment == null ? 0 : alignment.hashCode());
    }

    @Override
    public String toString() {
        String prefix;
        // Instances that are not reversed print with an "Absolute" prefix.
        if (this.reversed) {
            prefix = "";
        } else {
            prefix = "Absolute";
        }

        return prefix + "Arrangement#spacedAligned(" + DimensionUtils.format(this.spacing) + ", " + this.alignment + ')';
    }

    @Override
    public void arrangeVertical(int size, LayoutScope scope, int[] sizes, int[] outPositions) {
        // Vertical layout has no direction, so Ltr is passed and the reversed Rtl branch never
        // runs from here.
        this.arrange(scope, size, sizes, LayoutDirection.Ltr, outPositions);
    }
}
