/*
 * Backs a graphics layer with a ViewLayer child added to a LayerContainer, mirroring property
 * setters onto the view and keeping a copy in fields for most getters. setPosition either offsets
 * the view or lays it out again. Clipping is split between rectangular bounds, rebuilt in draw
 * while clipBoundsInvalidated is set, and outline clipping, set in setOutline and setClip. Blend
 * mode and compositing strategy share the lazily created layerPaint, and both go through
 * updateLayerType. record hands the draw block to the view and runs one pass into a placeholder
 * canvas, and draw renders through the container on hardware canvases.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.unit.LayoutDirection;

public final class ViewLayerImpl implements GraphicsLayerImpl {
    /**
     * Shared canvas swapped into the holder during record, so that the recording pass draws into
     * it instead of the holder's own canvas.
     */
    public static final PlaceholderCanvas PLACEHOLDER_CANVAS = new PlaceholderCanvas();
    public final LayerContainer container;
    public final CanvasHolder canvasHolder;
    public final ViewLayer viewLayer;
    /**
     * True when the pivot was left unspecified below API 28; setPosition then recenters the pivot
     * on each size change.
     */
    public boolean pivotAtCenter;
    public final Resources resources;
    public int left;
    public int top;
    /**
     * Width in the high 32 bits and height in the low 32 bits, as unpacked in setPivotOffset and
     * setPosition; it stays 0 until setPosition receives a different size.
     */
    public long size;
    /**
     * Created lazily by setBlendMode or clearColorFilter and passed to the view whenever its layer
     * type is set.
     */
    public Paint layerPaint;
    public int blendMode;
    public int compositingStrategy;
    public float scaleX;
    public float alpha;
    public float scaleY;
    public float shadowElevation;
    public float translationX;
    public float translationY;
    public long ambientShadowColor;
    public long spotShadowColor;
    public ToolPanel renderEffect;
    /**
     * Rectangular clipping to the view bounds, kept true only while no outline is set; outline
     * clipping uses the view's clip-to-outline flag instead.
     */
    public boolean clipToBounds;
    public boolean hasOutline;
    public final Rect clipRect;
    public boolean clipBoundsInvalidated;

    public ViewLayerImpl(LayerContainer layerContainer) {
        CanvasHolder holder = new CanvasHolder();
        CanvasDrawScope drawScope = new CanvasDrawScope();
        this.container = layerContainer;
        this.canvasHolder = holder;
        ViewLayer layer = new ViewLayer(layerContainer, holder, drawScope);
        this.viewLayer = layer;
        this.resources = layerContainer.getResources();
        this.clipRect = new Rect();
        layerContainer.addView(layer);
        layer.setClipBounds(null);
        this.size = 0L;
        View.generateViewId();
        // 3 is the only blend mode for which updateLayerType does not force mode 1.
        this.blendMode = 3;
        this.compositingStrategy = 0;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        long defaultColor = LayerColors.defaultShadowColor;
        this.ambientShadowColor = defaultColor;
        this.spotShadowColor = defaultColor;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final void setShadowElevation(float f) {
        this.shadowElevation = f;
        this.viewLayer.setElevation(f);
    }

    @Override
    public final void setOutline(Outline outline, long outlineSize) {
        ViewLayer layer = this.viewLayer;
        layer.layerOutline = outline;
        layer.invalidateOutline();
        // Switching to outline clipping replaces rectangular clipping, so clipToBounds is dropped
        // and the bounds are marked for recomputation in draw.
        if ((this.clipToBounds || layer.getClipToOutline()) && outline != null) {
            layer.setClipToOutline(true);
            if (this.clipToBounds) {
                this.clipToBounds = false;
                this.clipBoundsInvalidated = true;
            }
        }
        this.hasOutline = outline != null;
    }

    @Override
    public final void draw(LayerCanvas layerCanvas) {
        // Reuses clipRect and fills it from the view's current width and height instead of
        // allocating a new one.
        if (this.clipBoundsInvalidated) {
            boolean clip = this.clipToBounds;
            ViewLayer layer = this.viewLayer;
            Rect rect = null;
            // Clip to the view bounds only when clipping is requested without an outline
            if ((clip || layer.getClipToOutline()) && !this.hasOutline) {
                Rect bounds = this.clipRect;
                bounds.left = 0;
                bounds.top = 0;
                bounds.right = layer.getWidth();
                bounds.bottom = layer.getHeight();
                rect = bounds;
            }
            layer.setClipBounds(rect);
        }
        Canvas emptyCanvas = CanvasUtils.emptyCanvas;
        // The layer is drawn through the container only on a hardware-accelerated canvas; other
        // canvases get nothing here.
        if (((AndroidLayerCanvas) layerCanvas).canvas.isHardwareAccelerated()) {
            this.container.drawLayer(layerCanvas, this.viewLayer, this.viewLayer.getDrawingTime());
        }
    }

    @Override
    public final void setScaleY(float f) {
        this.scaleY = f;
        this.viewLayer.setScaleY(f);
    }

    @Override
    public final void setPivotOffset(long pivot) {
        ViewLayer layer = this.viewLayer;
        // An unspecified pivot places it at the center of the layer
        if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
            // API 28 and later reset the pivot on the view itself. Older versions compute the
            // center from size and remember to recompute it in setPosition, so a size of 200 by
            // 100 gives a pivot of (100, 50).
            if (Build.VERSION.SDK_INT >= 28) {
                ViewLayerApi28.resetPivot(layer);
                return;
            }
            this.pivotAtCenter = true;
            layer.setPivotX(((int) (this.size >> 32)) / 2.0f);
            layer.setPivotY(((int) (4294967295L & this.size)) / 2.0f);
            return;
        }
        this.pivotAtCenter = false;
        // A specified pivot carries two float bit patterns, with x in the high half and y in the
        // low half.
        layer.setPivotX(Float.intBitsToFloat((int) (pivot >> 32)));
        layer.setPivotY(Float.intBitsToFloat((int) (pivot & 4294967295L)));
    }

    @Override
    public final void setAlpha(float f) {
        this.alpha = f;
        this.viewLayer.setAlpha(f);
    }

    @Override
    public final float getTranslationY() {
        return this.translationY;
    }

    @Override
    public final void setRenderEffect(ToolPanel toolPanel) {
        // The effect is stored on every version but applied to the view only on API 31 and later.
        this.renderEffect = toolPanel;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 31) {
            ViewLayerApi31.setRenderEffect(this.viewLayer, toolPanel);
        }
    }

    @Override
    public final float getTranslationX() {
        return this.translationX;
    }

    @Override
    public final float getRotationZ() {
        // Rotation is not tracked: all three rotation getters report 0 whatever the view's
        // rotation is.
        return 0.0f;
    }

    @Override
    public final void setCompositingStrategy(int i) {
        this.compositingStrategy = i;
        updateLayerType();
    }

    @Override
    public final void setTranslationX(float f) {
        this.translationX = f;
        this.viewLayer.setTranslationX(f);
    }

    @Override
    public final float getShadowElevation() {
        return this.shadowElevation;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final ToolPanel getRenderEffect() {
        return this.renderEffect;
    }

    @Override
    public final void setTranslationY(float f) {
        this.translationY = f;
        this.viewLayer.setTranslationY(f);
    }

    @Override
    public final void setBlendMode(int i) {
        this.blendMode = i;
        Paint paint = this.layerPaint;
        Paint paint2 = paint;
        if (paint == null) {
            Paint paint3 = new Paint();
            this.layerPaint = paint3;
            paint2 = paint3;
        }
        // The paint's transfer mode follows the blend mode, and updateLayerType then decides which
        // layer mode the view gets.
        paint2.setXfermode(new PorterDuffXfermode(BlendModeUtils.toPorterDuffMode(i)));
        updateLayerType();
    }

    /**
     * Removes the view from the container without requesting layout; a later record adds it back.
     */
    @Override
    public final void discard() {
        this.container.removeViewInLayout(this.viewLayer);
    }

    @Override
    public final int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override
    public final LayerColorFilter getColorFilter() {
        return null;
    }

    @Override
    public final void setPosition(int i, int i2, long j) {
        // With an unchanged size only the position moves, by offsets from the stored left and top,
        // so moving left from 10 to 15 offsets the view by 5.
        boolean sameSize = IntSizeUtils.sizesEqual(this.size, j);
        ViewLayer layer = this.viewLayer;
        if (sameSize) {
            int i3 = this.left;
            if (i3 != i) {
                layer.offsetLeftAndRight(i - i3);
            }
            int i4 = this.top;
            if (i4 != i2) {
                layer.offsetTopAndBottom(i2 - i4);
            }
        } else {
            // A new size changes the bounds, so active clipping has to be recomputed on the next
            // draw.
            if (this.clipToBounds || layer.getClipToOutline()) {
                this.clipBoundsInvalidated = true;
            }
            int i5 = (int) (j >> 32);
            int i6 = (int) (j & 4294967295L);
            // Width 200 and height 100 placed at (10, 20) give bounds from (10, 20) to (210, 120).
            layer.layout(i, i2, i + i5, i2 + i6);
            this.size = j;
            if (this.pivotAtCenter) {
                layer.setPivotX(i5 / 2.0f);
                layer.setPivotY(i6 / 2.0f);
            }
        }
        // Stored on both paths so that the next call's offsets are relative to this position.
        this.left = i;
        this.top = i2;
    }

    @Override
    public final float getRotationX() {
        return 0.0f;
    }

    @Override
    public final float getRotationY() {
        return 0.0f;
    }

    @Override
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public final void clearRotationX() {
        this.viewLayer.setRotationX(0.0f);
    }

    @Override
    public final void record(Density density, LayoutDirection layoutDirection, GraphicsLayer graphicsLayer, DrawBlock drawBlock) {
        ViewLayer layer = this.viewLayer;
        // Reattaches the view if discard removed it, then gives it the density, direction, draw
        // block and parent layer that its own drawing uses.
        if (layer.getParent() == null) {
            this.container.addView(layer);
        }
        layer.density = density;
        layer.layoutDirection = layoutDirection;
        layer.drawBlock = drawBlock;
        layer.parentLayer = graphicsLayer;
        if (layer.isAttachedToWindow()) {
            // Hiding and reshowing the attached view comes before a draw pass into the placeholder
            // canvas; the holder's canvas is put back afterwards, and a ClassCastException from
            // that pass is ignored.
            layer.setVisibility(4);
            layer.setVisibility(0);
            try {
                CanvasHolder holder = this.canvasHolder;
                PlaceholderCanvas placeholder = PLACEHOLDER_CANVAS;
                AndroidLayerCanvas layerCanvas = holder.androidCanvas;
                Canvas canvas = layerCanvas.canvas;
                layerCanvas.canvas = placeholder;
                this.container.drawLayer(layerCanvas, layer, layer.getDrawingTime());
                holder.androidCanvas.canvas = canvas;
            } catch (ClassCastException unused) {
            }
        }
    }

    @Override
    public final void clearRotationY() {
        this.viewLayer.setRotationY(0.0f);
    }

    @Override
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public final void setAmbientShadowColor(long j) {
        // Below API 28 the color is neither applied nor stored, so the getter keeps its previous
        // value; setSpotShadowColor follows the same rule.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = j;
            ViewLayer layer = this.viewLayer;
            ViewLayerApi28.setOutlineAmbientShadowColor(ColorConversions.toArgb(j), layer);
        }
    }

    @Override
    public final void clearColorFilter() {
        Paint paint = this.layerPaint;
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }
        paint.setColorFilter(null);
        updateLayerType();
    }

    @Override
    public final void setScaleX(float f) {
        this.scaleX = f;
        this.viewLayer.setScaleX(f);
    }

    @Override
    public final float getCameraDistance() {
        ViewLayer layer = this.viewLayer;
        // Inverse of setCameraDistance: the view's distance is divided by the display density.
        return layer.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public final void setClip(boolean z) {
        // When an outline is set, clipping uses the view's outline clip; without one it falls back
        // to rectangular bounds applied in draw.
        this.clipToBounds = z && !this.hasOutline;
        this.clipBoundsInvalidated = true;
        boolean z2 = z && this.hasOutline;
        this.viewLayer.setClipToOutline(z2);
    }

    @Override
    public final void clearRotationZ() {
        this.viewLayer.setRotation(0.0f);
    }

    @Override
    public final void setSpotShadowColor(long j) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = j;
            ViewLayer layer = this.viewLayer;
            ViewLayerApi28.setOutlineSpotShadowColor(ColorConversions.toArgb(j), layer);
        }
    }

    @Override
    public final Matrix getMatrix() {
        return this.viewLayer.getMatrix();
    }

    @Override
    public final void setCameraDistance(float f) {
        ViewLayer layer = this.viewLayer;
        // A distance of 8 at 320 dpi sets 2560 on the view.
        float f2 = f * this.resources.getDisplayMetrics().densityDpi;
        layer.setCameraDistance(f2);
    }

    @Override
    public final int getBlendMode() {
        return this.blendMode;
    }

    /**
     * Mode 1 gives a hardware layer (View layer type 2) using the layer paint. Mode 2 gives no
     * layer and disallows the compositing layer, and any other mode gives no layer and allows it.
     */
    public final void applyLayerType(int i) {
        ViewLayer layer = this.viewLayer;
        boolean z = true;
        if (i == 1) {
            layer.setLayerType(2, this.layerPaint);
        } else {
            Paint paint = this.layerPaint;
            if (i == 2) {
                layer.setLayerType(0, paint);
                z = false;
            } else {
                layer.setLayerType(0, paint);
            }
        }
        layer.setCanUseCompositingLayer$ui_graphics(z);
    }

    public final void updateLayerType() {
        // Compositing strategy 1 or any blend mode other than 3 forces mode 1; otherwise the
        // compositing strategy itself chooses the mode.
        if (this.compositingStrategy == 1 || this.blendMode != 3) {
            applyLayerType(1);
        } else {
            applyLayerType(this.compositingStrategy);
        }
    }
}
