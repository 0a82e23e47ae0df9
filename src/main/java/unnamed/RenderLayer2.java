/*
 * Backs a drawable layer and caches its 4x4 transform and inverse, rebuilding them only when
 * marked dirty. It tracks the layer's size and top-left position as packed longs, with x or width
 * in the high 32 bits and y or height in the low 32. invalidate adds the layer to the owner's
 * dirty list. updateLayer later pushes the pivot, size, density, direction and draw callback into
 * DrawingBounds, re-records the content and leaves the list. This pairing means repeated
 * invalidations between two updates cost one owner invalidation.
 */
package unnamed;

import android.os.Build;

import androidx.compose.ui.unit.LayoutDirection;

public final class RenderLayer2 implements LayerHandle {
    public final LayerContext layerHost;
    public CoroutineFunction density;
    public LayoutDirection layoutDirection;
    public DensityScale layoutDensity;
    public InvalidateAction measureScope;
    public DrawingBounds layerProperties;
    public final Clock2 ownerView;
    public boolean isClipEnabled;
    public float[] inverseMatrix;
    public boolean isInList;
    public boolean hasPendingUpdate;
    /**
     * Starts with both halves at Integer.MAX_VALUE, so the first real setSize always counts as a
     * change.
     */
    public long packedSize;
    public final LayerDrawScope tempBuffer;
    public final SwitchedAction invalidateCallback;
    public final float[] transformMatrix;
    /**
     * When set, the next calculateMatrix rebuilds transformMatrix; isInverseDirty does the same
     * for getInverseMatrix.
     */
    public boolean isMatrixDirty;
    public boolean isInverseDirty;
    /**
     * When not LayerOrigin.DEFAULT, holds two packed floats used as fractions of packedSize to
     * derive the pivot in updateLayer.
     */
    public long scale = LayerOrigin.DEFAULT;
    public int layerId;
    public LayerState layerState;
    public boolean isIdentity = true;

    /**
     * Returns the cached transformMatrix unless isMatrixDirty is set. When dirty, it rebuilds the
     * array in place from the layer's translation, three rotation angles, scale and pivot, then
     * clears the flag.
     */
    public final float[] calculateMatrix() {
        if (this.isMatrixDirty) {
            long pivot = this.layerProperties.pivotOffset;
            RenderLayer layer = this.layerProperties.layer;
            // pivot unspecified (NaN in both halves)
            if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
                // An unspecified pivot defaults to the centre of the current packed size.
                pivot = ColorUtils.centerOf(ResultUtils.toFloatSize(this.packedSize));
            }
            final float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
            final float pivotY = Float.intBitsToFloat((int) (pivot & 0xffffffffL));
            final float translationX = layer.getTranslationX();
            final float translationY = layer.getTranslationY();
            final float rotationZ = layer.getRotationX();
            final float rotationX = layer.getRotationY();
            final float rotationY = layer.getRotationZ();
            final float scaleX = layer.getScaleX();
            final float scaleY = layer.getScaleY();
            // Converts the angle from degrees to radians (pi/180).
            final double rotationZRad = rotationZ * 0.017453292519943295d;
            final float rotationZSin = (float) Math.sin(rotationZRad);
            final float rotationZCos = (float) Math.cos(rotationZRad);
            final float sinZ = -rotationZSin;
            final float rotatedTranslationY = (rotationZCos * translationY) - (rotationZSin * 0.0f);
            final float rotatedTranslationX = (translationY * rotationZSin) + (rotationZCos * 0.0f);
            final double rotationXRad = rotationX * 0.017453292519943295d;
            final float rotationXSin = (float) Math.sin(rotationXRad);
            final float rotationXCos = (float) Math.cos(rotationXRad);
            final float sinX = -rotationXSin;
            final float rotationZSinX = rotationZSin * rotationXSin;
            final float rotationZCosX = rotationZSin * rotationXCos;
            final float rotationZXSin = rotationZCos * rotationXSin;
            final float rotationZXCos = rotationZCos * rotationXCos;
            final float combinedTranslationY = (translationX * rotationXCos) + (rotatedTranslationX * rotationXSin);
            final float combinedTranslationZ = (translationX * (-rotationXSin)) + (rotatedTranslationX * rotationXCos);
            final double rotationYRad = rotationY * 0.017453292519943295d;
            final float rotationYSin = (float) Math.sin(rotationYRad);
            final float rotationYCos = (float) Math.cos(rotationYRad);
            final float sinY = -rotationYSin;
            final float combinedScaleX = ((rotationZSinX * rotationYSin) + (rotationXCos * rotationYCos)) * scaleX;
            final float combinedScaleY = rotationZCos * rotationYSin * scaleX;
            final float combinedScaleZ = ((rotationZCosX * rotationYSin) + (rotationYCos * sinX)) * scaleX;
            final float combinedScaleX2 = ((rotationZSinX * rotationYCos) + (rotationXCos * sinY)) * scaleY;
            final float combinedScaleY2 = rotationZCos * rotationYCos * scaleY;
            final float combinedScaleZ2 = ((rotationYCos * rotationZCosX) + (sinY * sinX)) * scaleY;
            final float combinedScaleX3 = rotationZXSin * 1.0f;
            final float combinedScaleY3 = sinZ * 1.0f;
            final float combinedScaleZ3 = rotationZXCos * 1.0f;
            float[] values = this.transformMatrix;
            // The array is written only if it has at least 16 entries; otherwise the old contents
            // are returned and the dirty flag is still cleared. Indices 12 to 14 hold the
            // translation.
            if (values.length >= 16) {
                values[0] = combinedScaleX;
                values[1] = combinedScaleY;
                values[2] = combinedScaleZ;
                values[3] = 0.0f;
                values[4] = combinedScaleX2;
                values[5] = combinedScaleY2;
                values[6] = combinedScaleZ2;
                values[7] = 0.0f;
                values[8] = combinedScaleX3;
                values[9] = combinedScaleY3;
                values[10] = combinedScaleZ3;
                values[11] = 0.0f;
                // Translation is pivot - M*pivot + translation, so rotation and scale act about
                // the pivot. For example, with no rotation, scaleX 2, pivotX 50 and translation 0,
                // this gives -100 + 50 = -50, and x = 50 maps to 2*50 - 50 = 50, which stays
                // fixed.
                values[12] = ((-pivotX) * combinedScaleX) - (pivotY * combinedScaleX2) + combinedTranslationY + pivotX;
                values[13] = ((-pivotX) * combinedScaleY) - (pivotY * combinedScaleY2) + rotatedTranslationY + pivotY;
                values[14] = ((-pivotX) * combinedScaleZ) - (pivotY * combinedScaleZ2) + combinedTranslationZ;
                values[15] = 1.0f;
            }
            this.isMatrixDirty = false;
            // Recording whether the result is the identity lets getInverseMatrix skip inversion.
            this.isIdentity = ObjectUtils.isIdentity(values);
            return values;
        }
        return this.transformMatrix;
    }

    public RenderLayer2(DrawingBounds layerProperties, LayerContext layerHost, Clock2 ownerView, CoroutineFunction density, InvalidateAction measureScope) {
        this.layerProperties = layerProperties;
        this.layerHost = layerHost;
        this.ownerView = ownerView;
        this.density = density;
        this.measureScope = measureScope;
        // both packed halves are Integer.MAX_VALUE
        long it = 9223372034707292159L;
        this.packedSize = it;
        // Allocated once and overwritten in place by calculateMatrix, so callers holding the array
        // see later rebuilds.
        this.transformMatrix = ResultUtils.newMatrix();
        this.layoutDensity = AppUtils2.unitScale();
        this.layoutDirection = LayoutDirection.Ltr;
        this.tempBuffer = new LayerDrawScope();
        // Installed as the DrawingBounds draw callback on each updateLayer.
        this.invalidateCallback = new SwitchedAction(this, 14);
    }

    /**
     * Lazily allocates the inverse buffer, then recomputes only when isInverseDirty is set. A NaN
     * in slot 0 marks a failed inversion, so later calls return null without retrying until the
     * inverse is marked dirty again. When the forward matrix is the identity, the forward array
     * itself is returned instead of the buffer.
     */
    public final float[] getInverseMatrix() {
        float[] matrix = this.inverseMatrix;
        if (matrix == null) {
            float[] m = ResultUtils.newMatrix();
            matrix = m;
            this.inverseMatrix = m;
        }
        if (!this.isInverseDirty) {
            if (Float.isNaN(matrix[0])) {
                return null;
            }
            return matrix;
        }
        this.isInverseDirty = false;
        float[] forward = calculateMatrix();
        if (this.isIdentity) {
            return forward;
        }
        // When ThreadUtil.invert reports failure, the buffer is poisoned with NaN so the
        // clean-path check above returns null.
        if (!ThreadUtil.invert(forward, matrix)) {
            matrix[0] = Float.NaN;
            return null;
        }
        return matrix;
    }

    /**
     * Acts only if the layer is neither queued nor pending, so repeated calls before updateLayer
     * trigger one owner invalidation.
     */
    public final void invalidate() {
        if (!this.isInList && !this.hasPendingUpdate) {
            this.ownerView.invalidate();
            updateListMembership(true);
        }
    }

    /**
     * Despite the name, stores the packed offset as the layer's top-left position and repositions
     * the layer only when it differs. The owner view is invalidated either way, through
     * FeatureFlags2 on API 26+.
     */
    public final void setPivot(long it) {
        if (this.ownerView.trackLayerChanges) {
            this.ownerView.onLayerChanged(-4.0f);
        }
        if (!PackedIntPair.equalsPacked(this.layerProperties.topLeft, it)) {
            this.layerProperties.topLeft = it;
            long j = this.layerProperties.size;
            this.layerProperties.layer.setPosition((int) (it >> 32), (int) (4294967295L & it), j);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            FeatureFlags2.invalidateView(this.ownerView);
        } else {
            this.ownerView.invalidate();
        }
    }

    /**
     * Ignores an unchanged size. A new size is stored and the layer invalidated, and the pivot and
     * bounds follow in updateLayer.
     */
    public final void setSize(long it) {
        if (!PackedSize.areEqual(it, this.packedSize)) {
            if (this.ownerView.trackLayerChanges) {
                this.ownerView.onLayerChanged(-4.0f);
            }
            this.packedSize = it;
            invalidate();
        }
    }

    /**
     * Does nothing if membership is unchanged. While the owner's isDrawingLayers is true,
     * additions go to a lazily created postponedDirtyLayers set and removals are skipped, so
     * dirtyLayers is left untouched during that phase. Otherwise the layer is added to
     * dirtyLayers, or removed from it and from any postponed set.
     */
    public final void updateListMembership(boolean value) {
        if (value != this.isInList) {
            this.isInList = value;
            HitTestTarget target = this.ownerView.dirtyLayers;
            boolean isHardwareAccelerated = this.ownerView.isDrawingLayers;
            if (!value) {
                if (!isHardwareAccelerated) {
                    target.remove(this);
                    HitTestTarget hitTestTarget = this.ownerView.postponedDirtyLayers;
                    if (hitTestTarget != null) {
                        hitTestTarget.remove(this);
                        return;
                    }
                    return;
                }
                return;
            }
            if (!isHardwareAccelerated) {
                target.add(this);
                return;
            }
            HitTestTarget hitTestTarget2 = this.ownerView.postponedDirtyLayers;
            if (hitTestTarget2 == null) {
                hitTestTarget2 = new HitTestTarget();
                this.ownerView.postponedDirtyLayers = hitTestTarget2;
            }
            hitTestTarget2.add(this);
        }
    }

    /**
     * Runs only for queued layers, and ends by leaving the dirty list so the next invalidate can
     * queue it again.
     */
    public final void updateLayer() {
        if (this.isInList) {
            // This must run before size is updated below, because it detects a resize by comparing
            // the stored size with packedSize. Each fraction half times the matching size half
            // gives the pivot; for example, 0.5/0.5 on 200x100 gives pivot (100, 50), packed with
            // x high.
            if (this.scale != LayerOrigin.DEFAULT && !PackedSize.areEqual(this.layerProperties.size, this.packedSize)) {
                DrawingBounds drawingBounds = this.layerProperties;
                float pivotX = Float.intBitsToFloat((int) (this.scale >> 32)) * (int) (this.packedSize >> 32);
                float pivotY = Float.intBitsToFloat((int) (this.scale & 0xffffffffL)) * (int) (this.packedSize & 0xffffffffL);
                long pivotXBits = Float.floatToRawIntBits(pivotX);
                long pivotOffset = Float.floatToRawIntBits(pivotY) & 0xffffffffL | pivotXBits << 32;
                if (!OffsetUtils.areEqual(drawingBounds.pivotOffset, pivotOffset)) {
                    drawingBounds.pivotOffset = pivotOffset;
                    drawingBounds.layer.setPivotOffset(pivotOffset);
                }
            }
            DrawingBounds drawingBounds2 = this.layerProperties;
            DensityScale density = this.layoutDensity;
            LayoutDirection layoutDirection = this.layoutDirection;
            long size = this.packedSize;
            RenderLayer renderLayer = drawingBounds2.layer;
            // A size change repositions the layer at its stored top-left. It refreshes the outline
            // only when the outline offset is unspecified.
            if (!PackedSize.areEqual(drawingBounds2.size, size)) {
                drawingBounds2.size = size;
                long topLeft = drawingBounds2.topLeft;
                renderLayer.setPosition((int) (topLeft >> 32), (int) (4294967295L & topLeft), size);
                // outline offset unspecified (NaN in both halves)
                if (drawingBounds2.outlineOffset == 9205357640488583168L) {
                    drawingBounds2.outlineDirty = true;
                    drawingBounds2.updateOutline();
                }
            }
            drawingBounds2.density = density;
            drawingBounds2.layoutDirection = layoutDirection;
            drawingBounds2.drawCallback = this.invalidateCallback;
            // Density, direction and callback are stored on the bounds first, so the recording
            // sees the current values.
            renderLayer.record(density, layoutDirection, drawingBounds2, drawingBounds2.content);
            updateListMembership(false);
        }
    }
}
