/*
 * Sends shape, line and image draws to the canvas held in drawParams, using two paints that are
 * created on first use and then reused: one for fill and one for stroke. Each draw takes a paint
 * from getStyledPaint, or from the stroke field directly in drawLine. It then sets color, shader,
 * color filter, blend mode and bitmap filtering, writing a property only when the paint's current
 * value differs. The paints persist across calls, so each draw path resets every property an
 * earlier draw may have changed. The constructor starts with the default density, left-to-right
 * direction, UnsupportedCanvas and size 0; each draw uses whatever canvas drawParams holds when it
 * is called.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

import androidx.compose.ui.unit.LayoutDirection;

public final class CanvasDrawingScope implements DrawingScope {

    /**
     * Holds density, layout direction, canvas and size; getDensity, getFontScale,
     * getLayoutDirection and every draw read it, so changing a value here affects all later calls.
     */
    public final DrawParameters drawParams;
    public final CollectorFactory drawContext;
    /**
     * Null until the first stroke draw; getStyledPaint or drawLine then creates it with style 1
     * and keeps it.
     */
    public DocumentSet strokePaint;
    /**
     * Null until FillStyle.INSTANCE is first requested; it is then created with style 0 and reused
     * for every fill draw.
     */
    public DocumentSet fillPaint;

    public CanvasDrawingScope() {
        DensityProvider density = TransferHelper.defaultDensity;
        LayoutDirection direction = LayoutDirection.Ltr;
        DrawParameters drawParams = new DrawParameters();
        drawParams.density = density;
        drawParams.layoutDirection = direction;
        drawParams.canvas = UnsupportedCanvas.INSTANCE;
        drawParams.size = 0L;
        this.drawParams = drawParams;
        CollectorFactory ctdb = new CollectorFactory();
        ctdb.owner = this;
        ctdb.handler = new MultiTypeHandler(ctdb, 1);
        drawContext = ctdb;
    }

    /**
     * Chooses the paint by style. FillStyle.INSTANCE is matched by equality and gets the cached
     * fill paint unchanged. Any StrokeStyle gets the cached stroke paint after its width, cap,
     * miter and join are copied from the style. Any other style reaches throwNoWhenBranchMatched.
     * Only stroke geometry is set here; callers set color and the other properties afterwards.
     */
    public final DocumentSet getStyledPaint(PaintStyle style) {
        if (ObjectUtils.areEqual(style, FillStyle.INSTANCE)) {
            DocumentSet fillPaint = this.fillPaint;
            if (fillPaint == null) {
                fillPaint = DisplayUtils.createPaint();
                fillPaint.setStyle(0);
                this.fillPaint = fillPaint;
            }

            return fillPaint;
        } else if (style instanceof StrokeStyle) {
            DocumentSet strokePaint = this.strokePaint;
            if (strokePaint == null) {
                strokePaint = DisplayUtils.createPaint();
                strokePaint.setStyle(1);
                this.strokePaint = strokePaint;
            }

            Paint nativePaint = (Paint) strokePaint.nativePaint;
            float currentStrokeWidth = nativePaint.getStrokeWidth();
            StrokeStyle stroke = (StrokeStyle) style;
            float targetStrokeWidth = stroke.width;
            // Every setter in this class is guarded by a comparison like this one, so a paint
            // whose value already matches is left untouched.
            if (currentStrokeWidth != targetStrokeWidth) {
                nativePaint.setStrokeWidth(targetStrokeWidth);
            }

            int currentStrokeCap = strokePaint.getStrokeCap();
            int targetStrokeCap = stroke.cap;
            if (currentStrokeCap != targetStrokeCap) {
                strokePaint.setStrokeCap(targetStrokeCap);
            }

            float currentStrokeMiter = nativePaint.getStrokeMiter();
            float targetStrokeMiter = stroke.miter;
            if (currentStrokeMiter != targetStrokeMiter) {
                nativePaint.setStrokeMiter(targetStrokeMiter);
            }

            int currentStrokeJoin = strokePaint.getStrokeJoin();
            int targetStrokeJoin = stroke.join;
            if (currentStrokeJoin != targetStrokeJoin) {
                strokePaint.setStrokeJoin(targetStrokeJoin);
            }

            return strokePaint;
        } else {
            AccessibilityActionHelper.throwNoWhenBranchMatched();
            return null;
        }
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return drawParams.layoutDirection;
    }

    @Override
    public float getDensity() {
        return drawParams.density.getDensity();
    }

    @Override
    public float getFontScale() {
        return drawParams.density.getFontScale();
    }

    /**
     * Prepares the styled paint for a brush-based draw. With a brush, the brush applies itself
     * using alpha and the current size. Without one, the shader is cleared, the color is reset to
     * DEFAULT_COLOR and the alpha is set. In both cases the color filter, blend mode and bitmap
     * filtering are then brought in line with the arguments.
     */
    public final DocumentSet applyPaint(PaintBrush style, PaintStyle drawStyle, float alpha, BlendModeColorFilter2 colorFilter, int blendMode, int filterQuality) {
        DocumentSet brushPaint = this.getStyledPaint(drawStyle);
        Paint nativePaint = (Paint) brushPaint.nativePaint;
        if (style != null) {
            style.applyTo(alpha, this.getSize(), brushPaint);
        } else {
            Shader currentShader = (Shader) brushPaint.shader;
            if (currentShader != null) {
                brushPaint.setShader(null);
            }

            long paintColor = ColorFactory.fromArgb(nativePaint.getColor());
            long targetColor = ColorHelper.DEFAULT_COLOR;
            if (!ColorHelper.colorsEqual(paintColor, targetColor)) {
                brushPaint.setColor(targetColor);
            }

            // The native alpha is an integer from 0 to 255, so a fraction such as 0.5 compares
            // against 127/255 ≈ 0.498 or 128/255 ≈ 0.502 and never matches; setAlpha then runs on
            // every such call.
            float currentAlpha = nativePaint.getAlpha() / 255.0F;
            if (currentAlpha != alpha) {
                brushPaint.setAlpha(alpha);
            }
        }

        BlendModeColorFilter2 currentColorFilter = (BlendModeColorFilter2) brushPaint.colorFilter;
        if (!ObjectUtils.areEqual(currentColorFilter, colorFilter)) {
            brushPaint.setColorFilter(colorFilter);
        }

        int currentBlendMode = brushPaint.blendMode;
        if (currentBlendMode != blendMode) {
            brushPaint.setBlendMode(blendMode);
        }

        boolean currentFilterBitmap = nativePaint.isFilterBitmap();
        // filterQuality is compared with 0 or 1. A value of 0 turns filtering off, any other value
        // turns it on, and a value such as 2 never equals 1, so setFilterBitmap(true) runs on
        // every call.
        if ((currentFilterBitmap ? 1 : 0) != filterQuality) {
            nativePaint.setFilterBitmap(filterQuality != 0);
        }

        return brushPaint;
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, PaintStyle style) {
        DrawCanvas canvas = drawParams.canvas;
        // topLeft and size each pack two floats: x in the high 32 bits, y in the low 32 bits.
        int leftBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(leftBits);
        int topBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(topBits);
        // Right and bottom are the left and top edges plus width and height; for example, topLeft
        // (10, 20) and size (30, 40) give bounds 10, 20, 40, 60.
        float right = Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat(leftBits);
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + Float.intBitsToFloat(topBits);
        // Arcs always use blend mode 3, whereas drawCircleCore takes its blend mode from the
        // caller.
        DocumentSet paint = configurePaint(this, color, style, 3);
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, paint);
    }

    @Override
    public void drawCircleCore(long color, long topLeft, long size, PaintStyle style, int blendMode) {
        DrawCanvas canvas = drawParams.canvas;
        // topLeft and size each pack two floats: x in the high 32 bits, y in the low 32 bits.
        int leftBits = (int) (topLeft >> 32);
        float left = Float.intBitsToFloat(leftBits);
        int topBits = (int) (topLeft & 0xffffffffL);
        float top = Float.intBitsToFloat(topBits);
        float right = Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat(leftBits);
        // Uses the same bounds arithmetic as drawArc and draws the oval inscribed in that
        // rectangle.
        float bottom = Float.intBitsToFloat((int) (size & 0xffffffffL)) + Float.intBitsToFloat(topBits);
        DocumentSet paint = configurePaint(this, color, style, blendMode);
        canvas.drawOval(left, top, right, bottom, paint);
    }

    @Override
    public void drawImage(DrawableImage image, PaintBrush colorFilter, float alpha, PaintStyle style, int blendMode) {
        // The PaintBrush named colorFilter is passed to applyPaint as the brush, no color filter
        // object is used, and filterQuality 1 turns bitmap filtering on.
        DocumentSet it = applyPaint(colorFilter, style, alpha, null, blendMode, 1);
        drawParams.canvas.drawImage(image, it);
    }

    /**
     * Configures the stroke paint directly instead of going through getStyledPaint. It forces
     * miter 4, cap 0, join 0, blend mode 3, no shader and no color filter, and takes the width
     * from the argument. A later StrokeStyle draw through getStyledPaint writes its own values
     * back.
     */
    @Override
    public void drawLine(long color, long p1, long p2, float strokeWidth) {
        DrawCanvas canvas = drawParams.canvas;
        DocumentSet strokePaint = this.strokePaint;
        if (strokePaint == null) {
            strokePaint = DisplayUtils.createPaint();
            strokePaint.setStyle(1);
            this.strokePaint = strokePaint;
        }

        Paint nativePaint = (Paint) strokePaint.nativePaint;
        if (!ColorHelper.colorsEqual(ColorFactory.fromArgb(nativePaint.getColor()), color)) {
            strokePaint.setColor(color);
        }

        Shader currentShader = (Shader) strokePaint.shader;
        if (currentShader != null) {
            strokePaint.setShader(null);
        }

        BlendModeColorFilter2 currentColorFilter = (BlendModeColorFilter2) strokePaint.colorFilter;
        if (!ObjectUtils.areEqual(currentColorFilter, null)) {
            strokePaint.setColorFilter(null);
        }

        int currentBlendMode = strokePaint.blendMode;
        if (currentBlendMode != 3) {
            strokePaint.setBlendMode(3);
        }

        float currentStrokeWidth = nativePaint.getStrokeWidth();
        if (currentStrokeWidth != strokeWidth) {
            nativePaint.setStrokeWidth(strokeWidth);
        }

        float currentStrokeMiter = nativePaint.getStrokeMiter();
        if (currentStrokeMiter != 4.0F) {
            nativePaint.setStrokeMiter(4.0F);
        }

        int currentStrokeCap = strokePaint.getStrokeCap();
        if (currentStrokeCap != 0) {
            strokePaint.setStrokeCap(0);
        }

        int currentStrokeJoin = strokePaint.getStrokeJoin();
        if (currentStrokeJoin != 0) {
            strokePaint.setStrokeJoin(0);
        }

        boolean currentFilterBitmap = nativePaint.isFilterBitmap();
        if (!currentFilterBitmap) {
            nativePaint.setFilterBitmap(true);
        }

        canvas.drawLine(p1, p2, strokePaint);
    }

    @Override
    public void drawRoundRect(ImageBitmapSource path, long color, long alpha, long style, float colorFilter, BlendModeColorFilter2 blendMode, int filterQuality) {
        DrawCanvas canvas = drawParams.canvas;
        // Draws through drawImageRect with the fill paint and blend mode 3; the float named
        // colorFilter becomes applyPaint's alpha and blendMode becomes its color filter.
        DocumentSet paint = applyPaint(null, FillStyle.INSTANCE, colorFilter, blendMode, 3, filterQuality);
        canvas.drawImageRect(path, color, alpha, style, paint);
    }

    /**
     * Sets up a paint for a solid-color draw: the color comes from the argument, the shader and
     * color filter are cleared, the blend mode comes from the caller, and bitmap filtering is
     * forced on. No brush or separate alpha is applied here.
     */
    public static DocumentSet configurePaint(CanvasDrawingScope scope, long color, PaintStyle drawStyle, int blendMode) {
        DocumentSet paint = scope.getStyledPaint(drawStyle);
        Paint nativePaint = (Paint) paint.nativePaint;
        if (!ColorHelper.colorsEqual(ColorFactory.fromArgb(nativePaint.getColor()), color)) {
            paint.setColor(color);
        }

        Shader currentShader = (Shader) paint.shader;
        if (currentShader != null) {
            paint.setShader(null);
        }

        BlendModeColorFilter2 currentColorFilter = (BlendModeColorFilter2) paint.colorFilter;
        if (!ObjectUtils.areEqual(currentColorFilter, null)) {
            paint.setColorFilter(null);
        }

        int currentBlendMode = paint.blendMode;
        if (currentBlendMode != blendMode) {
            paint.setBlendMode(blendMode);
        }

        boolean currentFilterBitmap = nativePaint.isFilterBitmap();
        if (!currentFilterBitmap) {
            nativePaint.setFilterBitmap(true);
        }

        return paint;
    }

    @Override
    public CollectorFactory getDrawContext() {
        // Returns the factory built in the constructor, whose owner is this scope.
        return drawContext;
    }
}
