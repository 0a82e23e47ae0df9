/*
 * Cross-axis arranger that places a child horizontally by delegating to a bias alignment. Equality
 * follows the alignment, the hash uses only its bias, and the text prints as
 * HorizontalCrossAxisAlignment.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalAlignmentArranger extends ThemeSettings {

    public final HorizontalBiasAlignment alignment;

    @Override
    public final int arrange(int availableSpace, int widthPx,
            LayoutDirection layoutDirection) {
        // The arguments are swapped on the way through: arrange takes space then width, while
        // align receives width then space.
        return alignment.align(widthPx,availableSpace,layoutDirection);
    }

    public HorizontalAlignmentArranger(HorizontalBiasAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HorizontalAlignmentArranger)) return false;
        HorizontalAlignmentArranger that= (HorizontalAlignmentArranger)other;
        if (!ObjectUtils.areEqual(this.alignment, that.alignment)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only the alignment's bias feeds the hash.
        return Float.hashCode(alignment.bias);
    }

    @Override
    public String toString() {
        return  "HorizontalCrossAxisAlignment(horizontal="+ alignment+")";
    }
}
