/*
 * Measures its child unchanged and, at draw time, works out a shape and a clip flag. These come
 * from values the coordinator has cached, or else from running the block against a scope object
 * shared through the static DatabaseProvider.sessionHandle. The shape is painted only when the
 * flag is set. Because that scope is one static instance, it is reset and refilled with the
 * coordinator's density and measured size before each run of the block.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends LazyListNode implements androidx.compose.ui.node.LayoutModifierNode, GraphicsModifierNode {
    public ActionFunction block;

    public BlockGraphicsLayerModifier(ActionFunction block) {
        this.block = block;
    }

    @Override
    public final void draw(ResultCallback6 na) {
        LayerCoordinator coordinator = NodeUtil.requireCoordinator(this, 2);
        OutlineFactory shape;
        boolean clip;
        if (!coordinator.layerPropertiesCached) {
            // Creates the shared scope on first use and otherwise resets it, so settings left by
            // an earlier block cannot carry into this one.
            ReusableLayerScope h = DatabaseProvider.sessionHandle;
            if (h == null) {
                DatabaseProvider.sessionHandle = new ReusableLayerScope();
            } else {
                h.reset();
            }
            ReusableLayerScope scope = DatabaseProvider.sessionHandle;
            scope.getClass();
            scope.density = coordinator.layoutNode.z;
            scope.size = SizeConversions.toSize(coordinator.measuredSize);
            // The block runs with the current snapshot made non-observable, and the previous read
            // observer is restored in finally. Its reads are therefore not recorded as state
            // reads, even if it throws.
            StateSnapshot h2 = ObjectUtils.currentThreadSnapshot();
            ActionFunction e = h2 != null ? h2.readObserver() : null;
            StateSnapshot d = ObjectUtils.makeCurrentNonObservable(h2);
            try {
                this.block.invoke(scope);
            } finally {
                ObjectUtils.restoreNonObservable(h2, d, e);
            }
            shape = scope.shape;
            clip = scope.clip;
        } else {
            shape = coordinator.cachedShape;
            clip = coordinator.cachedClip;
        }
        if (!clip) {
            return;
        }
        LayerPainter.paint(na, shape);
    }

    @Override
    public final LayoutResult R(MeasuringScope jk, MeasureScopeNode measurable, long j) {
        // The layout reports exactly the child's measured width and height for the incoming
        // constraints j.
        MeasuredItem measured = measurable.getFrame(j);
        int width = measured.width;
        int height = measured.height;
        MultiLambda placeBlock = new MultiLambda(5, measured, this);
        return jk.layout(width, height, EmptyLines.INSTANCE, placeBlock);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final boolean shouldClearDescendants() {
        return false;
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ")";
    }
}
