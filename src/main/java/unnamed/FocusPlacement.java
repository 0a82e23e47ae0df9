package unnamed;

import android.graphics.Rect;

/**
 * Where the focus (blur) tool's focus sits in the image rect: CropState keeps the focus point as
 * fractions of the rect and the radii as fractions of its shorter side; this maps them to image
 * coordinates (as StickerPlacement does for stickers). The gradient radius is the outer edge of the
 * blur gradient.
 */
public final class FocusPlacement {
    public final CropState state;
    public final Rect bounds;

    public FocusPlacement(CropState state, Rect bounds) {
        this.state = state;
        this.bounds = bounds;
    }

    private float shortSide() {
        return Math.min(bounds.width(), bounds.height());
    }

    public float getFocusX() {
        return (float) (bounds.left + state.focusX * bounds.width());
    }

    public float getFocusY() {
        return (float) (bounds.top + state.focusY * bounds.height());
    }

    /** The sharp radius. */
    public float getRadius() {
        return (float) (state.radius * shortSide());
    }

    /** The blur gradient's outer radius. */
    public float getGradientRadius() {
        return (float) (state.gradientRadius * shortSide());
    }

    /** The outer circle the overlay draws: the gradient's outer radius. */
    public float getOuterRadius() {
        return getGradientRadius();
    }
}
