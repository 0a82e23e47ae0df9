/*
 * Measures the child under adjusted constraints, then lays it out at the child's measured width,
 * with a height chosen by the two flags; a PlacementBlock places the child.
 */
package unnamed;

public final class BoundsInsetFunction implements TriArgFunction {
    public final boolean hasInset;
    public final boolean hasPadding;

    public BoundsInsetFunction(boolean z, boolean z2) {
        this.hasInset = z;
        this.hasPadding = z2;
    }

    @Override // unnamed.TriArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureScopeNode measureScopeNode = (MeasureScopeNode) obj;
        ImageMetricsSource imageMetricsSource = (ImageMetricsSource) obj2;
        SizeConstraints constraints = (SizeConstraints) obj3;
        Measured measured = imageMetricsSource.measure(SizeConstraints.copyWith(0, 0, 0, 0, 11, constraints.value));
        // hasInset wins and uses the measured height. Otherwise hasPadding gives roundToPx(50.0f).
        // With neither flag the layout height is 0.
        int i = this.hasInset ? measured.height : this.hasPadding ? measureScopeNode.roundToPx(50.0f) : 0;
        return measureScopeNode.layout(measured.width, i, LayoutDefaults.empty, new PlacementBlock(measured, 5));
    }
}
