/*
 * Works out how much a decoded image should be scaled and which sample-size rounding to use, with
 * one behaviour per mode. Mode 0 (CENTER_INSIDE) reuses FIT_CENTER but never upscales. Mode 1
 * (CENTER_OUTSIDE) covers both requested dimensions, mode 2 (FIT_CENTER) fits within both, and
 * mode 3 (NONE) keeps the original size.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy$SampleSizeRounding;

public final class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy(2);
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy(0);
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(1);
    public static final DownsampleStrategy NONE = new DownsampleStrategy(3);
    public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;
    /**
     * Option under the Downsampler's strategy key that defaults to CENTER_OUTSIDE when a request
     * sets none.
     */
    public static final ConfigOption KEY = ConfigOption.of(DEFAULT, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
    public static final boolean ROUNDING_ENABLED;
    public final int mode;

    static {
        ROUNDING_ENABLED = true;
    }

    public DownsampleStrategy(int mode) {
        this.mode = mode;
    }

    public final DownsampleStrategy$SampleSizeRounding getRoundingStrategy(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        switch (this.mode) {
            case 0:
                // A scale of exactly 1.0 means no downsampling, so QUALITY is chosen; any other
                // factor takes the rounding from FIT_CENTER.
                if (getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1.0f) {
                    return DownsampleStrategy$SampleSizeRounding.QUALITY;
                }
                return FIT_CENTER.getRoundingStrategy(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
            case 1:
                return DownsampleStrategy$SampleSizeRounding.QUALITY;
            case 2:
                if (ROUNDING_ENABLED) {
                    return DownsampleStrategy$SampleSizeRounding.QUALITY;
                }
                return DownsampleStrategy$SampleSizeRounding.MEMORY;
            default:
                return DownsampleStrategy$SampleSizeRounding.QUALITY;
        }
    }

    public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        int mode = this.mode;
        float f = 1.0f;
        switch (mode) {
            case 0:
                // Caps the fit factor at 1: a 50x50 source requested at 100x100 fits at 2.0 but
                // returns 1.0.
                return Math.min(1.0f, FIT_CENTER.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
            case 1:
                // Takes the larger ratio so both sides cover the request: 400x200 requested at
                // 100x100 gives max(0.25, 0.5) = 0.5.
                return Math.max(((float) requestedWidth) / ((float) sourceWidth), ((float) requestedHeight) / ((float) sourceHeight));
            case 2:
                if (ROUNDING_ENABLED) {
                    // Takes the smaller ratio so the image fits inside: 400x200 requested at
                    // 100x100 gives min(0.25, 0.5) = 0.25.
                    return Math.min(((float) requestedWidth) / ((float) sourceWidth), ((float) requestedHeight) / ((float) sourceHeight));
                }
                int max = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
                if (max != 0) {
                    f = 1.0f / ((float) Integer.highestOneBit(max));
                }
                return f;
            default:
                return 1.0f;
        }
    }
}
