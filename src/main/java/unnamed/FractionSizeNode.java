/*
 * Measures its child at a fraction of the incoming maximum size, along the width, the height or
 * both, as direction selects. Each affected axis gets a fixed size: the rounded fraction of its
 * bounded maximum, clamped into the original minimum and maximum. Unbounded or unselected axes
 * keep the original limits, and the node reports the child's measured size and places it through a
 * PlacementBlock.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;

public final class FractionSizeNode extends LayoutNodeFlag implements androidx.compose.ui.node.a {
    public Direction direction;
    public float fraction;

    @Override
    public final LayoutResult R(MeasuringScope measureScope, ImageMetricsSource measurable, long constraints) {
        int minWidth;
        int maxWidth;
        // Vertical leaves the width alone; e.g. max 400, min 0 and fraction 0.5 give a fixed width
        // of 200, while fraction 1.2 gives 480, which is clamped to 400.
        if (ConstraintsUtil.hasBoundedWidth(constraints) && direction != Direction.Vertical) {
            int targetWidth = Math.round(ConstraintsUtil.getMaxWidth(constraints) * fraction);
            minWidth = ConstraintsUtil.getMinWidth(constraints);
            maxWidth = ConstraintsUtil.getMaxWidth(constraints);
            if (targetWidth < minWidth) targetWidth = minWidth;
            if (targetWidth > maxWidth) targetWidth = maxWidth;
            minWidth = targetWidth;
            maxWidth = targetWidth;
        } else {
            minWidth = ConstraintsUtil.getMinWidth(constraints);
            maxWidth = ConstraintsUtil.getMaxWidth(constraints);
        }

        int minHeight, maxHeight;
        // Horizontal leaves the height alone; an unbounded height keeps its original limits, since
        // a fraction of an unbounded maximum has no meaning.
        if (ConstraintsUtil.hasBoundedHeight(constraints) && direction != Direction.Horizontal) {
            int targetHeight = Math.round(ConstraintsUtil.getMaxHeight(constraints) * fraction);
            minHeight = ConstraintsUtil.getMinHeight(constraints);
            maxHeight = ConstraintsUtil.getMaxHeight(constraints);
            if (targetHeight < minHeight) targetHeight = minHeight;
            if (targetHeight > maxHeight) targetHeight = maxHeight;
            minHeight = targetHeight;
            maxHeight = targetHeight;
        } else {
            minHeight = ConstraintsUtil.getMinHeight(constraints);
            maxHeight = ConstraintsUtil.getMaxHeight(constraints);
        }

        long targetConstraints = ConstraintsHelper.create(minWidth, maxWidth, minHeight, maxHeight);
        MeasuredBox placeable = measurable.getFrame(targetConstraints);

        // The layout takes the child's own size, which may differ from the target if the child
        // ignores the constraints.
        int resultWidth = placeable.width;
        int resultHeight = placeable.height;
        PlacementBlock placeBlock = new PlacementBlock(placeable, 2);

        return measureScope.layout(resultWidth, resultHeight, LayoutDefaults.alignmentLines, placeBlock);
    }
}
