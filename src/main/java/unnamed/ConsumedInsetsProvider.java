/*
 * A layout node that tracks window insets consumed along a chain of nodes sharing one traversal
 * key. consumedInsets combines providedInsets, received through the visits made on attach, with
 * this node's own insetsOverride. updateConsumedInsets rebuilds that combination, visits matching
 * descendants and requests a remeasure. Measurement pads the child on each side by the part of
 * consumedInsets that goes beyond providedInsets, so each node applies only what it adds.
 */
package unnamed;

public class ConsumedInsetsProvider extends LazyListNode implements androidx.compose.ui.node.a, TraversalKeyProvider {
    public InsetsValues consumedInsets = ErrorLogger.EMPTY_INSETS;
    public InsetsValues insetsOverride;
    public InsetsValues providedInsets = ErrorLogger.EMPTY_INSETS;

    public ConsumedInsetsProvider(final InsetsValues insetsOverride) {
        this.insetsOverride = insetsOverride;
    }

    @Override
    public final MeasureResult R(final MeasureScopeNode measureScopeNode, final ImageMetricsSource smallestSize, final long longValue) {
        // Each side's padding is consumed minus provided, and left and right are resolved with the
        // layout direction. Example: consumed left 24 and provided left 16 give n = 8.
        final int n = this.consumedInsets.getLeft(measureScopeNode, measureScopeNode.getLayoutDirection()) - this.providedInsets.getLeft(measureScopeNode, measureScopeNode.getLayoutDirection());
        final int n2 = this.consumedInsets.getTop(measureScopeNode) - this.providedInsets.getTop(measureScopeNode);
        final int n3 = this.consumedInsets.getRight(measureScopeNode, measureScopeNode.getLayoutDirection()) - this.providedInsets.getRight(measureScopeNode, measureScopeNode.getLayoutDirection());
        final int n4 = this.consumedInsets.getBottom(measureScopeNode) - this.providedInsets.getBottom(measureScopeNode);
        final int horizontal = n3 + n;
        final int vertical = n4 + n2;
        // The child's constraints shrink by the total horizontal and vertical padding before it is
        // measured, so that child plus padding still fits.
        final Measured placeable = smallestSize.getFrame(ConstraintsUtil.offsetConstraints(-horizontal, -vertical, longValue));
        // The size is child plus padding, clamped to the incoming constraints. The child is placed
        // offset by the left padding n and the top padding n2.
        return measureScopeNode.layout(ConstraintsUtil.constrainWidth(placeable.width + horizontal, longValue), ConstraintsUtil.constrainHeight(placeable.height + vertical, longValue), Alignment.EMPTY_LINES, new PlacementAction(placeable, n, n2, 0));
    }

    @Override
    public final Object getTraversalKey() {
        // This key string must match the tag passed to the ancestor and subtree visits in this
        // class, so that providers find each other.
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    @Override
    public void onAttach() {
        CommonUtils2.visitAncestorsWith(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, 1));
        updateConsumedInsets();
    }

    @Override
    public final void onDetach() {
        // Clears the inherited insets so that a stale value is not used after the node leaves the
        // tree.
        this.providedInsets = ErrorLogger.EMPTY_INSETS;
    }

    @Override
    public void onReset() {
        // A reset falls back to the inherited insets alone, dropping this node's override, and
        // then notifies matching descendants.
        this.consumedInsets = this.providedInsets;
        CommonUtils2.visitSubtreeMatchingTag(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, 0));
    }

    // Combines the provided insets with this node's own, notifies descendants and remeasures.
    public final void updateConsumedInsets() {
        this.consumedInsets = new InsetsCombiner(this.providedInsets, this.insetsOverride);
        CommonUtils2.visitSubtreeMatchingTag(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new InsetsCallback(this, 0));
        // The remeasure is requested only after consumedInsets has been replaced, so the next
        // measure pass reads the new value.
        ScanUtils.requestRemeasure(this);
    }
}
