/*
 * Painter that draws a vector image through a VectorImageRenderer, with alpha and an optional
 * color filter set from outside. Size, visibility and color are held in observable state holders.
 * onDraw uses the explicitly set color filter if there is one, else the renderer's own, and
 * mirrors the drawing horizontally when the visible flag is on and the layout is right-to-left.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ColorPainterDrawable extends BasePainter {
    /**
     * Packed size state starting at 0; getIntrinsicSize returns its packed long.
     */
    public final StateHolderRef sizeState;
    /**
     * Starts false; when true, onDraw mirrors the image in right-to-left layouts.
     */
    public final StateHolderRef visibleState;
    public final VectorImageRenderer painter;
    /**
     * Set by setColorFilter; null makes onDraw fall back to the renderer's color filter state.
     */
    public BlendModeColorFilter2 colorOverride;
    public float alpha;
    public final StateHolderRef colorState;

    public ColorPainterDrawable(VectorImage image) {
        this.sizeState = StateFactory.newState(new PackedSize(0L));
        this.visibleState = StateFactory.newState(Boolean.FALSE);
        VectorImageRenderer renderer = new VectorImageRenderer(image);
        // The renderer's invalidate callback is a lambda bound to this painter.
        renderer.onInvalidate = new DispatchLambda(this, 16);
        this.painter = renderer;
        this.colorState = StateFactory.newStateWithPolicy(NoValue.INSTANCE, Config.STATE_POLICY);
        // Fully opaque by default.
        this.alpha = 1.0F;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(BlendModeColorFilter2 colorFilter) {
        this.colorOverride = colorFilter;
    }

    @Override
    public long getIntrinsicSize() {
        return ((PackedSize) ((MutableStateHolder) this.sizeState).getValue()).packed;
    }

    @Override
    public void onDraw(PainterDrawScope scope) {
        CanvasScope drawScope = scope.drawScope;
        BlendModeColorFilter2 colorProperty = this.colorOverride;
        VectorImageRenderer vectorPainter = this.painter;
        if (colorProperty == null) {
            colorProperty = (BlendModeColorFilter2) ((MutableStateHolder) vectorPainter.colorFilterState).getValue();
        }

        if (((Boolean) ((MutableStateHolder) this.visibleState).getValue()).booleanValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
            // Mirror horizontally around the center for right-to-left layouts
            long pivot = drawScope.getCenter();
            CollectorFactory canvas = drawScope.drawContext;
            // The size is saved alongside the canvas state, and both are restored in finally, so a
            // draw that throws still leaves the canvas unmirrored.
            long savedSize = canvas.getSize();
            canvas.getCanvas().save();

            try {
                ((MultiTypeHandler) canvas.primary).scale(-1.0F, 1.0F, pivot);
                vectorPainter.draw(scope, this.alpha, colorProperty);
            } finally {
                canvas.getCanvas().restore();
                canvas.setSize(savedSize);
            }
        } else {
            vectorPainter.draw(scope, this.alpha, colorProperty);
        }

        // The value is read but not used
        ((MutableStateHolder) this.colorState).getValue();
    }
}
