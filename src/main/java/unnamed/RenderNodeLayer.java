/*
 * Drives an Android RenderNode as a drawing layer. Each setter stores the value in a field, which
 * its getter returns, and pushes it to the node; clipping and layer type are derived state,
 * recomputed by updateClipping from clipEnabled and hasOutline and by refreshLayerType from
 * layerType and blendMode. recordDrawing opens a display list on the node, points the shared
 * canvas wrapper and draw scope at it while the caller's block runs, then restores them and closes
 * the list, and draw replays that list onto a target canvas. Sizes are packed longs with the width
 * in the high 32 bits and the height in the low 32 bits.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.DisplayListCanvas;
import android.view.RenderNode;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Graphics layer backed by a platform {@link RenderNode}.
 */
public final class RenderNodeLayer implements RenderLayer {

    /**
     * Draw scope handed to the block in recordDrawing; its draw context is retargeted for the
     * duration of each recording.
     */
    public final CanvasDrawScope densityScope;
    /**
     * Its store is the canvas wrapper whose native canvas is swapped during recording.
     */
    public final ConfigHolder2 containerScope;
    public final RenderNode renderNode;
    public Matrix matrixCache;
    /**
     * True after setPivot chose the center pivot; setPosition then re-centers the pivot whenever
     * the size changes.
     */
    public boolean usePivotCenter;
    public long size;
    /**
     * Set by setOutline; recording uses the larger of this and size on each axis.
     */
    public long outlineSize;

    public BottomMenuHost layerListener;    public float alpha;
    public boolean clipEnabled;
    /**
     * Last clip flags sent to the node, so updateClipping calls the node only when a flag changes.
     */
    public boolean clipToBoundsApplied;
    public boolean clipToOutlineApplied;
    public long spotShadowColor;
    public long ambientShadowColor;
    public float cameraDistance;
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public boolean hasOutline;
    public float elevation;
    public int layerType;
    public int blendMode;
    /**
     * Created on the first blend mode change and null before that; applyLayerType hands it to the
     * node either way.
     */
    public Paint layerPaint;

    /**
     * Shared by every instance in the process; the atomic getAndSet hands true to a single caller,
     * so only one constructor runs the first-instance block even under concurrent construction.
     */
    public static final AtomicBoolean sFirstInstance = new AtomicBoolean(true);

    public RenderNodeLayer(Clock2 ownerView, ConfigHolder2 containerScope, CanvasDrawScope densityScope) {
        this.containerScope = containerScope;
        this.densityScope = densityScope;

        renderNode = RenderNode.create("Compose", ownerView);
        size = 0L;
        outlineSize = 0L;

        if (sFirstInstance.getAndSet(false)) {
            // the first layer touches every render node property once
            renderNode.setScaleX(renderNode.getScaleX());
            renderNode.setScaleY(renderNode.getScaleY());
            renderNode.setTranslationX(renderNode.getTranslationX());
            renderNode.setTranslationY(renderNode.getTranslationY());
            renderNode.setElevation(renderNode.getElevation());
            renderNode.setRotation(renderNode.getRotation());
            renderNode.setRotationX(renderNode.getRotationX());
            renderNode.setRotationY(renderNode.getRotationY());
            renderNode.setCameraDistance(renderNode.getCameraDistance());
            renderNode.setPivotX(renderNode.getPivotX());
            renderNode.setPivotY(renderNode.getPivotY());
            renderNode.setClipToOutline(renderNode.getClipToOutline());
            renderNode.setClipToBounds(false);
            renderNode.setAlpha(renderNode.getAlpha());
            renderNode.isValid();
            renderNode.setLeftTopRightBottom(0, 0, 0, 0);
            renderNode.offsetLeftAndRight(0);
            renderNode.offsetTopAndBottom(0);

            // Shadow colors are read and written only on API 28 and above.
            if (Build.VERSION.SDK_INT >= 28) {
                RenderNodeCompat.setSpotShadowColor(
                        renderNode, RenderNodeCompat.getSpotShadowColor(renderNode));
                RenderNodeCompat.setAmbientShadowColor(
                        renderNode, RenderNodeCompat.getAmbientShadowColor(renderNode));
            }

            RenderNodeHelper.discardDisplayList(renderNode);
            renderNode.setLayerType(0);
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering());
        }

        // Matches clipToBoundsApplied starting false, so the field and the node agree before the
        // first updateClipping.
        renderNode.setClipToBounds(false);

        applyLayerType(0);
        layerType = 0;
        // With mode 3 and layer type 0, refreshLayerType keeps the requested type instead of
        // forcing type 1.
        blendMode = 3;
        alpha = 1f;
        scaleX = 1f;
        scaleY = 1f;
        spotShadowColor = ColorConstants.defaultShadowColor;
        ambientShadowColor = spotShadowColor;
        cameraDistance = 8f;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        renderNode.setAlpha(alpha);
    }

    @Override
    public float getScaleX() {
        return scaleX;
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        renderNode.setScaleX(scaleX);
    }

    @Override
    public float getScaleY() {
        return scaleY;
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        renderNode.setScaleY(scaleY);
    }

    @Override
    public long getAmbientShadowColor() {
        return ambientShadowColor;
    }

    @Override
    public void setAmbientShadowColor(long value) {
        // Below API 28 the call does nothing, not even the field update, so the getter keeps
        // returning the default.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = value;
            RenderNodeCompat.setAmbientShadowColor(renderNode, ColorConversions.toArgb(value));
        }
    }

    @Override
    public long getSpotShadowColor() {
        return spotShadowColor;
    }

    @Override
    public void setSpotShadowColor(long value) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = value;
            RenderNodeCompat.setSpotShadowColor(renderNode, ColorConversions.toArgb(value));
        }
    }

    @Override
    public float getRotationZ() {
        return 0f;
    }

    @Override
    public void resetRotation() {
        renderNode.setRotation(0f);
    }

    @Override
    public float getRotationX() {
        return 0f;
    }

    @Override
    public void resetRotationX() {
        renderNode.setRotationX(0f);
    }

    @Override
    public float getRotationY() {
        return 0f;
    }

    @Override
    public void resetRotationY() {
        renderNode.setRotationY(0f);
    }

    @Override
    public float getTranslationX() {
        return translationX;
    }

    @Override
    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        renderNode.setTranslationX(translationX);
    }

    @Override
    public float getTranslationY() {
        return translationY;
    }

    @Override
    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        renderNode.setTranslationY(translationY);
    }

    @Override
    public float getCameraDistance() {
        return cameraDistance;
    }

    @Override
    public void setCameraDistance(float distance) {
        this.cameraDistance = distance;
        renderNode.setCameraDistance(-distance);
    }

    @Override
    public void setPosition(int left, int top, long size) {
        // Right and bottom are left plus width and top plus height; left 10, top 20 and a size of
        // 100 by 50 give the bounds 10, 20, 110, 70.
        renderNode.setLeftTopRightBottom(
                left,
                top,
                left + (int) (size >> 32),
                top + (int) (size & 0xffffffffL)
        );
        // The pivot follows the size only when the size changes and center pivot is on; a width of
        // 100 puts the x pivot at 50.
        if (!PackedSize.areEqual(this.size, size)) {
            if (usePivotCenter) {
                renderNode.setPivotX((int) (size >> 32) / 2f);
                renderNode.setPivotY((int) (size & 0xffffffffL) / 2f);
            }
            this.size = size;
        }
    }

    @Override
    public void setPivot(long pivot) {
        // With the sign bit of each half cleared, a pivot equal to this constant selects the
        // center pivot; any other value is taken as an explicit point.
        if ((pivot & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            usePivotCenter = true;
            // rotate around the center of the layer
            renderNode.setPivotX((int) (size >> 32) / 2f);
            renderNode.setPivotY((int) (size & 0xffffffffL) / 2f);
        } else {
            usePivotCenter = false;
            // The high and low halves hold the float bit patterns of x and y.
            renderNode.setPivotX(Float.intBitsToFloat((int) (pivot >> 32)));
            renderNode.setPivotY(Float.intBitsToFloat((int) (pivot & 0xffffffffL)));
        }
    }

    @Override
    public void setClipEnabled(boolean shouldClip) {
        clipEnabled = shouldClip;
        updateClipping();
    }

    @Override
    public ClipPath getClipPath() {
        return null;
    }

    @Override
    public void setOutline(Outline outline, long size) {
        outlineSize = size;
        renderNode.setOutline(outline);
        // A null outline clears hasOutline, so clipping falls back to the bounds.
        hasOutline = outline != null;
        updateClipping();
    }

    @Override
    public void setElevation(float elevation) {
        this.elevation = elevation;
        renderNode.setElevation(elevation);
    }

    @Override
    public float getElevation() {
        return elevation;
    }

    public void updateClipping() {
        // At most one of the two can be true: clipping goes to the outline when one is set,
        // otherwise to the bounds, and to neither when clipping is off.
        boolean clipToBounds = clipEnabled && !hasOutline;
        boolean clipToOutline = clipEnabled && hasOutline;
        if (clipToBounds != clipToBoundsApplied) {
            clipToBoundsApplied = clipToBounds;
            renderNode.setClipToBounds(clipToBounds);
        }
        if (clipToOutline != clipToOutlineApplied) {
            clipToOutlineApplied = clipToOutline;
            renderNode.setClipToOutline(clipToOutline);
        }
    }

    @Override
    public void setLayerType(int value) {
        layerType = value;
        refreshLayerType();
    }

    /**
     * Example: layer type 0 with blend mode 5 applies type 1, while layer type 2 with blend mode 3
     * applies type 2.
     */
    public void refreshLayerType() {
        // an offscreen layer is needed for layer type 1 or any blend mode other than 3
        if (layerType == 1 || blendMode != 3) {
            applyLayerType(1);
        } else {
            applyLayerType(layerType);
        }
    }

    public void applyLayerType(int layerType) {
        RenderNode renderNode = this.renderNode;
        // Requested type 1 makes the node use its layer type 2 with overlapping rendering on; type
        // 2 keeps node layer type 0 but turns overlapping rendering off; anything else is node
        // type 0 with overlapping on.
        if (layerType == 1) {
            renderNode.setLayerType(2);
            renderNode.setLayerPaint(layerPaint);
            renderNode.setHasOverlappingRendering(true);
        } else if (layerType == 2) {
            renderNode.setLayerType(0);
            renderNode.setLayerPaint(layerPaint);
            renderNode.setHasOverlappingRendering(false);
        } else {
            renderNode.setLayerType(0);
            renderNode.setLayerPaint(layerPaint);
            renderNode.setHasOverlappingRendering(true);
        }
    }

    @Override
    public int getLayerType() {
        return layerType;
    }

    @Override
    public int getBlendMode() {
        return blendMode;
    }

    @Override
    public void setBlendMode(int mode) {
        // Returning on an unchanged mode avoids building a new transfer mode and refreshing the
        // layer.
        if (blendMode == mode) {
            return;
        }

        blendMode = mode;

        Paint layerPaint = this.layerPaint;
        if (layerPaint == null) {
            layerPaint = new Paint();
            this.layerPaint = layerPaint;
        }
        // The transfer mode is set on the paint before refreshLayerType, so the node is handed the
        // updated paint.
        layerPaint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(mode)));
        refreshLayerType();
    }

    @Override
    public void setLayerListener(BottomMenuHost listener) {
        layerListener = listener;
    }

    @Override
    public BottomMenuHost getLayerListener() {
        return layerListener;
    }

    @Override
    public boolean isValid() {
        return renderNode.isValid();
    }

    @Override
    public void discardDisplayList() {
        RenderNodeHelper.discardDisplayList(renderNode);
    }

    @Override
    public void refreshLayer() {
        // Recomputes the node's layer type from the current layerType and blendMode.
        refreshLayerType();
    }

    @Override
    public void recordDrawing(Density density, LayoutDirection layoutDirection, DrawingBounds bounds, SwitchedAction block) {
        // Each axis takes the larger of size and outlineSize; a size of 100 by 50 with an outline
        // of 120 by 40 records 120 by 50.
        DisplayListCanvas dlCanvas = renderNode.start(
                Math.max(
                        (int) (this.size >> 32),
                        (int) (outlineSize >> 32)),
                Math.max(
                        (int) (size & 0xffffffffL),
                        (int) (outlineSize & 0xffffffffL)
                )
        );
        try {

            CanvasWrapper wrapper = containerScope.store;
            Canvas wrapperCanvas = wrapper.canvas;
            // The wrapper's previous canvas is kept in wrapperCanvas and put back after the block.
            wrapper.canvas = (Canvas) dlCanvas;
            CanvasDrawScope densityScope = this.densityScope;
            CollectorFactory drawParams = densityScope.drawContext;

            long drawSize = SizeConverter.toSize(size);
            // Save information
            DensityState state = ((CanvasDrawScope) drawParams.tertiary).drawParams;
            // The current density, direction, canvas, size and bounds are saved so the scope is
            // left as it was found.
            Density previousDensity = state.density;
            LayoutDirection previousLayoutDirection = state.layoutDirection;
            CanvasOps previousCanvas = drawParams.getSetting();
            long previousDrawSize = drawParams.getSize();
            DrawingBounds previousDrawBounds = (DrawingBounds) drawParams.secondary;

            // Set information to draw with
            drawParams.setAlgorithm(density);
            drawParams.setLayoutDirection(layoutDirection);
            drawParams.setSetting(wrapper);
            drawParams.setDuration(drawSize);
            drawParams.secondary = bounds;
            // begin and end bracket the block; the inner finally restores the saved parameters
            // even when the block throws, and the outer finally always closes the display list.
            wrapper.begin();
            try {
                block.invoke(densityScope);
            } finally {
                wrapper.end();

                drawParams.setAlgorithm(previousDensity);
                drawParams.setLayoutDirection(previousLayoutDirection);
                drawParams.setSetting(previousCanvas);
                drawParams.setDuration(previousDrawSize);
                drawParams.secondary = previousDrawBounds;
            }

            wrapper.canvas = wrapperCanvas;
        } finally {
            renderNode.end(dlCanvas);
        }
    }

    @Override
    public void draw(CanvasOps canvas) {
        Canvas c = CanvasUtil.scratchCanvas;
        // The target must be a CanvasWrapper holding a DisplayListCanvas, or the casts throw
        // ClassCastException.
        Canvas nativeCanvas = ((CanvasWrapper) canvas).canvas;
        ((DisplayListCanvas) nativeCanvas).drawRenderNode(renderNode);
    }

    @Override
    public Matrix getMatrix() {
        // The same Matrix object is returned each time and refilled from the node, so a caller
        // that keeps it sees later values.
        Matrix matrix = this.matrixCache;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrixCache = matrix;
        }
        renderNode.getMatrix(matrix);
        return matrix;
    }
}
