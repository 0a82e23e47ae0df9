/*
 * Draws the layout's own content first and then a brush rectangle on top, in one of three ways.
 * With clipEnabled set, the rectangle is drawn at the origin using the packed offset as its size.
 * If clipping is off and the first float packed in offset is below threshold, the same rectangle
 * is drawn inside a clip that is shrunk by inset on every side. Otherwise the rectangle is drawn
 * at sizeKey and extraKey, with a size from StringResolver.adjustSize and with filterParams.
 */
package unnamed;

public final class ClippedDrawOp implements Function1 {

    public final boolean clipEnabled;
    public final Brush brush;
    public final long offset;
    public final float threshold;
    public final float inset;
    public final long sizeKey;
    public final long extraKey;
    public final FilterParams filterParams;

    public ClippedDrawOp(boolean clipEnabled, SourceBrush sourceBrush, long offset, float threshold, float inset, long sizeKey, long extraKey, FilterParams filterParams) {
        this.clipEnabled = clipEnabled;
        this.brush = sourceBrush;
        this.offset = offset;
        this.threshold = threshold;
        this.inset = inset;
        this.sizeKey = sizeKey;
        this.extraKey = extraKey;
        this.filterParams = filterParams;
    }

    @Override
    public final Object invoke(Object invoke) {
        LayoutDrawScope layoutScope = (LayoutDrawScope)invoke;
        layoutScope.drawContent();
        CanvasDrawScope drawScope = layoutScope.canvasScope;
        if(this.clipEnabled) {
            DrawHelpers.drawRect(layoutScope, this.brush, 0, 0, this.offset, null, 246);
        }
        else if(Float.intBitsToFloat(((int)(this.offset >> 0x20))) < this.threshold) {
            // A packed size keeps the x extent in its high 32 bits and the y extent in its low 32
            // bits. For example, a 100 by 50 area with inset 4 gives a clip from (4,4) to (96,46).
            float right = Float.intBitsToFloat(((int)(drawScope.getSize() >> 0x20))) - this.inset;
            float bottom = Float.intBitsToFloat(((int)(drawScope.getSize() & 0xFFFFFFFFL))) - this.inset;
            PaymentState drawContext = drawScope.drawContext;
            long previousSize = drawContext.getSize();
            // The canvas is saved before clipping so the clip affects only this one drawRect call.
            drawContext.getCanvas().save();
            try {
                ((PaymentState)((DrawTransform)drawContext.transform).context).getCanvas().clipRect(this.inset, this.inset, right, bottom, 0);
                DrawHelpers.drawRect(layoutScope, this.brush, 0, 0, this.offset, null, 246);
            }
            finally {
                // Restoring in finally removes the clip and resets the context size even if
                // drawing throws, so later drawing is not clipped.
                drawContext.getCanvas().restore();
                drawContext.setSize(previousSize);
            }
        }
        else {
            DrawHelpers.drawRect(layoutScope, this.brush, this.sizeKey, this.extraKey, StringResolver.adjustSize(this.offset, this.threshold), this.filterParams, 208);
        }

        return Unit.INSTANCE;
    }
}
