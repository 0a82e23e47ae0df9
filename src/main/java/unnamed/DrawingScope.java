/*
 * Drawing contract in which implementors supply image, path, rect, line and arc drawing plus a
 * draw context and layout direction. The static helpers fill in default arguments chosen by a bit
 * mask and then forward to the real drawing call. Offsets and sizes travel as longs that pack two
 * floats, and several helpers derive a default size as the canvas size minus the top-left offset.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface DrawingScope extends PixelDensity {

    // Bits of mask mark the arguments that take their default value.
    static void drawPainter(LayoutDrawScope drawContext, BrushSource brush, long topLeft, long size, float alpha, PaintStyle style, int mask) {
        // Bit 2 defaults the top-left to 0L, bit 4 the size, bit 8 alpha to 1 and bit 0x10 the
        // style to fill.
        long topLeft2 = (mask & 2) != 0 ? 0L : topLeft;
        // The default size fills the rest of the canvas: a 100x50 canvas with top-left (10, 5)
        // gives size (90, 45).
        long size2 = (mask & 4) != 0 ? packedDifference(drawContext.canvasScope.getSize(), topLeft2) : size;
        float alpha2;
        if ((mask & 8) != 0) {
            alpha2 = 1.0F;
        } else {
            alpha2 = alpha;
        }
        PaintStyle style2;
        if ((mask & 0x10) != 0) {
            style2 = FillStyle.INSTANCE;
        } else {
            style2 = style;
        }
        drawContext.drawBrushRect(brush, topLeft2, size2, alpha2, style2);
    }

    // Subtracts two values that each pack a pair of floats into one long.
    static long packedDifference(long a, long b) {
        // The high 32 bits hold the first float and the low 32 bits the second; each half is
        // decoded, subtracted and re-packed, so (3.5, 2) minus (1, 0.5) packs (2.5, 1.5).
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 0xffffffffL)) - Float.intBitsToFloat((int) (b & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    static void drawRect$default(DrawingScope drawScope, long color, long size, int mask) {
        long size2 = (mask & 4) != 0 ? packedDifference(drawScope.getSize(), 0L) : size;
        int blendMode = (mask & 0x40) != 0 ? 3 : 0;
        // The top-left is always 0L and the style always fill here.
        drawScope.drawRect(color, 0L, size2, FillStyle.INSTANCE, blendMode);
    }

    static void drawBackground(LayoutDrawScope drawContext, long color, float radius) {
        long center = drawContext.canvasScope.getCenter();
        CanvasDrawer canvasScope = drawContext.canvasScope;
        // Draws a filled circle of the given radius at the canvas centre, with paint configured
        // for the colour, fill style and blend value 3.
        canvasScope.drawParams.canvas.drawCircle(radius, center, CanvasDrawer.configurePaint(canvasScope, color, FillStyle.INSTANCE, 3));
    }

    static void drawImage$default(DrawingScope drawScope, BitmapImage image, long srcSize, long dstSize, float alpha, ColorTint colorFilter, int filterQuality, int mask) {
        // The source offset is fixed at 0L; the destination size defaults to the source size,
        // alpha to 1 and filter quality to 1.
        drawScope.drawImage(image, 0L, srcSize, (mask & 0x10) != 0 ? srcSize : dstSize, (mask & 0x20) != 0 ? 1.0F : alpha, colorFilter, (mask & 0x200) != 0 ? 1 : filterQuality);
    }

    static void drawPath$default(DrawingScope drawScope, PathShape path, BrushSource brush, float alpha, StrokeStyle style, int mask) {
        drawScope.drawPath(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? FillStyle.INSTANCE : style, (mask & 0x20) != 0 ? 3 : 0);
    }

    static void drawPainterTinted(LayoutDrawScope drawContext, BrushSource brush, long topLeft, long size, long cornerRadius, PaintStyle style, int mask) {
        long x2 = (mask & 2) != 0 ? 0L : topLeft;
        long y2 = size;
        if ((mask & 4) != 0) {
            y2 = packedDifference(drawContext.canvasScope.getSize(), x2);
        }
        PaintStyle strokeWidth = style;
        if ((mask & 0x20) != 0) {
            strokeWidth = FillStyle.INSTANCE;
        }
        // Alpha is fixed at 1 and the corner radius passes through unchanged; only top-left, size
        // and style take defaults.
        drawContext.drawBrushRoundRect(brush, x2, y2, cornerRadius, 1.0F, strokeWidth);
    }

    void drawImage(BitmapImage image, long srcOffset, long srcSize, long dstSize, float alpha, ColorTint colorFilter, int filterQuality);

    void drawPath(PathShape path, BrushSource brush, float alpha, PaintStyle style, int blendMode);

    DrawingContext getDrawContext();

    default long getSize() {
        return getDrawContext().getSize();
    }

    void drawRect(long color, long topLeft, long size, PaintStyle style, int blendMode);

    default long getCenter() {
        return SizeUtil.center(getDrawContext().getSize());
    }

    LayoutDirection getLayoutDirection();

    void drawLine(long color, long start, long end, float strokeWidth);

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, PaintStyle style);
}
