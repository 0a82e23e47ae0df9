/*
 * Measures a child inside four padding amounts converted to pixels. The child's constraints are
 * shrunk by the total padding, and the node reports the child's size plus that padding, clamped to
 * the incoming constraints.
 */
package unnamed;

public final class PaddingModifierNode extends LazyListNode implements androidx.compose.ui.node.a {
    public float start;
    public float top;
    public float end;
    public float bottom;
    public boolean rtl;

    @Override
    public final LayoutResult R(MeasureScopeNode measureScope, ImageMetricsSource measurable, long ctpConstraints) {
        int horiz = measureScope.toPx(start) + measureScope.toPx(end);
        int vert = measureScope.toPx(top) + measureScope.toPx(bottom);

        final MeasuredChild childPlaceable = measurable.getFrame(
                ConstraintsUtil.offsetConstraints(-horiz, -vert, ctpConstraints));

        // With 8 px on each side, a 100-wide child gives 116 before clamping.
        final int width = ConstraintsUtil.constrainWidth(childPlaceable.width + horiz, ctpConstraints);
        final int height = ConstraintsUtil.constrainHeight(childPlaceable.height + vert, ctpConstraints);

        return measureScope.layout(width, height, LayoutDefaults.EMPTY, new PlacementBlock(23, this, childPlaceable));
    }

}
