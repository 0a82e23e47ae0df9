/*
 * Wraps a layout modifier node as a coordinator in the layout chain. Measuring and all four
 * intrinsic size queries go to that node, which gets this coordinator and the wrapped one. Placing
 * positions this coordinator and then places the measured children, passing the
 * placing-for-alignment flag down to the wrapped coordinator while it does. Drawing draws the
 * wrapped content, and when the owner shows layout bounds it adds a one-pixel outline. Alignment
 * lines come from a lookup delegate cache when one exists, otherwise they are computed, and nodes
 * with kind bit 512 are rejected.
 */
package unnamed;

import android.graphics.Paint;

public final class LayoutNodeWrapper extends LayoutCoordinator {
    /**
     * A single static paint holds the outline colour and a stroke width of 1 for every instance.
     */
    public static final PaintWrapper BOUNDS_PAINT;
    public ModifierLookupDelegate _lookupDelegate;
    public androidx.compose.ui.node.a layoutModifierNode;

    static {
        PaintWrapper paint = PaintFactory.createPaint();
        paint.setColor(Colors.BOUNDS_COLOR);
        ((Paint) paint.nativePaint).setStrokeWidth(1.0f);
        paint.setStyle(1);
        BOUNDS_PAINT = paint;
    }

    public LayoutNodeWrapper(androidx.compose.ui.node.b modifierNode, androidx.compose.ui.node.a layoutNode) {
        super(modifierNode);
        this.layoutModifierNode = layoutNode;
        // The lookup delegate exists from the start only when modifierNode.i is non-null;
        // ensureLookupDelegate can create it later.
        this._lookupDelegate = modifierNode.i != null ? new ModifierLookupDelegate(this) : null;
        // Nodes of this kind are not supported here.
        if ((((ModifierNode) layoutNode).node.kindSet & 512) != 0) {
            LayoutErrors.failUnsupported();
            throw null;
        }
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        // Each intrinsic query is forwarded with this coordinator and the wrapped one, so the node
        // can measure what it wraps.
        return this.layoutModifierNode.E(this, this.wrapped, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        return this.layoutModifierNode.d(this, this.wrapped, i);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLineKey line) {
        LookupDelegate delegate = this._lookupDelegate;
        if (delegate != null) {
            KeyIntMap cache = delegate.cachedAlignmentLines;
            int d = cache.indexOf(line);
            // A line missing from the cache gives Integer.MIN_VALUE, which stands for no value.
            if (d < 0) {
                return Integer.MIN_VALUE;
            }
            return cache.values[d];
        }
        return AlignmentCalculator.calculate(this, line);
    }

    @Override
    public final void ensureLookupDelegate() {
        if (this._lookupDelegate == null) {
            this._lookupDelegate = new ModifierLookupDelegate(this);
        }
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        return this.layoutModifierNode.u(this, this.wrapped, i);
    }

    @Override
    public final LookupDelegate getLookupDelegate() {
        return this._lookupDelegate;
    }

    @Override
    public final ModifierNode getModifierNode() {
        return ((ModifierNode) this.layoutModifierNode).node;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        return this.layoutModifierNode.Z(this, this.wrapped, i);
    }

    public final void setLayoutModifierNode(androidx.compose.ui.node.a node) {
        // Swapping to a different node that has kind bit 512 is rejected; passing the node already
        // held is accepted as is.
        if (!node.equals(this.layoutModifierNode) && (((ModifierNode) node).node.kindSet & 512) != 0) {
            LayoutErrors.failUnsupported();
        } else {
            this.layoutModifierNode = node;
        }
    }

    @Override
    public final void placeAt(long position, float zIndex, UnaryFunction layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // A shallow placement only positions this coordinator and skips placing its children.
        if (!this.isShallowPlacing) {
            onPlaced();
            LayoutCoordinator wrapped = this.wrapped;
            wrapped.isPlacingForAlignment = this.isPlacingForAlignment;
            getMeasureResult().placeChildren();
            // The flag lasts only while placeChildren runs, so later placements of the wrapped
            // coordinator start from false.
            wrapped.isPlacingForAlignment = false;
        }
    }

    @Override
    public final void performDraw(DrawCanvas canvas, GraphicsLayerRef layer) {
        this.wrapped.draw(canvas, layer);
        if (((ComposeHostView) OwnerUtils.requireOwner(this.layoutNode)).getShowLayoutBounds()) {
            LayoutCoordinator wrapped = this.wrapped;
            // The outline is drawn only when this layer's size differs from the wrapped one's or
            // the wrapped one is offset from the origin.
            if (wrapped != null && (!IntSizes.areEqual(this.measuredSize, wrapped.measuredSize) || !IntOffsets.areEqual(wrapped.position, 0L))) {
                long size = this.measuredSize;
                // measuredSize holds the width in its high 32 bits and the height in its low 32; a
                // 100x40 size gives a rect from 0.5,0.5 to 99.5,39.5, which puts the 1-pixel
                // stroke on whole pixels.
                canvas.drawRect(0.5f, 0.5f, ((int) (size >> 32)) - 0.5f, ((int) (size & 0xffffffffL)) - 0.5f, BOUNDS_PAINT);
            }
        }
    }

    @Override
    public final PlaceableNode measure(long constraints) {
        // The constraints are stored before the node measures, and onMeasured runs only after the
        // result is set.
        setMeasurementConstraints(constraints);
        setMeasureResult(this.layoutModifierNode.R(this, this.wrapped, constraints));
        onMeasured();
        return this;
    }
}
