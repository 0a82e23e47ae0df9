/*
 * Holds the mutable drawing properties of one graphics layer and records which of them changed in
 * the dirtyFlags bit mask. Most setters write their field and set their own bit only when the new
 * value differs, so a consumer can read dirtyFlags to apply just the changed properties. reset
 * restores the defaults and then clears the mask. Density queries go to the delegate, which starts
 * as an empty density.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class GraphicsLayerImpl implements Density {
    public boolean clip;
    public Density delegate;
    /**
     * Bit mask of changed properties: 1 scaleX, 2 scaleY, 4 alpha, 8 translationX, 16
     * translationY, 32 shadowElevation, 64 topLeft, 128 size, 2048 cameraDistance, 4096 shape,
     * 8192 tint, 16384 clip, 131072 renderEffect, 524288 compositingStrategy.
     */
    public int dirtyFlags;
    public LayoutDirection layoutDirection;
    public Outline outline;
    public ShapeFactory renderEffect;
    public long size;
    public OutlineFactory tint;
    public float translationX;
    public float translationY;
    public long topLeft;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float shadowElevation = 0.0f;
    public long shadowColor = 9205357640488583168L;
    public float cameraDistance = 8.0f;
    public long shape = SizeConstants.UNSPECIFIED;
    public int compositingStrategy = 3;

    public GraphicsLayerImpl() {
        // topLeft and size both start at Constants.defaultValue, the same value reset restores, so
        // a fresh layer and a reset layer begin alike.
        long defaultValue = Constants.defaultValue;
        this.topLeft = defaultValue;
        this.size = defaultValue;
        this.tint = StringResolver.DEFAULT;
        this.delegate = DocNameHolder.emptyDensity();
        this.layoutDirection = LayoutDirection.Ltr;
    }

    public final void reset() {
        setScaleX(1.0f);
        setScaleY(1.0f);
        if (this.alpha != 1.0f) {
            this.dirtyFlags |= 4;
            this.alpha = 1.0f;
        }
        setTranslationX(0.0f);
        setTranslationY(0.0f);
        setShadowElevation(0.0f);
        long defaultValue = Constants.defaultValue;
        setTopLeft(defaultValue);
        setSize(defaultValue);
        if (this.cameraDistance != 8.0f) {
            this.dirtyFlags |= 2048;
            this.cameraDistance = 8.0f;
        }
        long unspecified = SizeConstants.UNSPECIFIED;
        if (this.shape != unspecified) {
            this.dirtyFlags |= 4096;
            this.shape = unspecified;
        }
        setColorFilter(StringResolver.DEFAULT);
        setClip(false);
        setRenderEffect(null);
        if (this.compositingStrategy != 3) {
            this.dirtyFlags |= 524288;
            this.compositingStrategy = 3;
        }
        // shadowColor and outline are restored directly, without setting any bit.
        this.shadowColor = 9205357640488583168L;
        this.outline = null;
        // The steps above set bits as they restore defaults, but this line clears the whole mask,
        // so after reset no property reads as changed, even one that differed before the call.
        this.dirtyFlags = 0;
    }

    public final void setClip(boolean z) {
        if (this.clip != z) {
            this.dirtyFlags |= 16384;
            this.clip = z;
        }
    }

    public final void setColorFilter(OutlineFactory outlineFactory) {
        if (!ComparisonUtils.objectsEqual(this.tint, outlineFactory)) {
            this.dirtyFlags |= 8192;
            this.tint = outlineFactory;
        }
    }

    public final void setRenderEffect(ShapeFactory shapeFactory) {
        if (!ComparisonUtils.objectsEqual(this.renderEffect, shapeFactory)) {
            this.dirtyFlags |= 131072;
            this.renderEffect = shapeFactory;
        }
    }

    public final void setScaleX(float f) {
        // Plain float != means setting NaN sets bit 1 on every call, since NaN never equals
        // itself.
        if (this.scaleX != f) {
            this.dirtyFlags |= 1;
            this.scaleX = f;
        }
    }

    public final void setScaleY(float f) {
        if (this.scaleY != f) {
            this.dirtyFlags |= 2;
            this.scaleY = f;
        }
    }

    public final void setShadowElevation(float f) {
        if (this.shadowElevation != f) {
            this.dirtyFlags |= 32;
            this.shadowElevation = f;
        }
    }

    public final void setSize(long j) {
        if (!Color2.isEqualOffset(this.size, j)) {
            this.dirtyFlags |= 128;
            this.size = j;
        }
    }

    public final void setTopLeft(long j) {
        if (!Color2.isEqualOffset(this.topLeft, j)) {
            this.dirtyFlags |= 64;
            this.topLeft = j;
        }
    }

    public final void setTranslationX(float f) {
        if (this.translationX != f) {
            this.dirtyFlags |= 8;
            this.translationX = f;
        }
    }

    public final void setTranslationY(float f) {
        if (this.translationY != f) {
            this.dirtyFlags |= 16;
            this.translationY = f;
        }
    }

    @Override // unnamed.Density
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override // unnamed.Density
    public final float getDensity() {
        return this.delegate.getDensity();
    }
}
