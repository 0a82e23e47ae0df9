/*
 * Wraps an animated image drawable as a Resource that reports itself under the Drawable class,
 * estimates its memory from the drawable's intrinsic size, and stops the animation on recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public final class AnimatedDrawableResource implements Resource {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public final Object get() {
        return this.drawable;
    }

    @Override
    public final int getSize() {
        // Counts two full ARGB_8888 frames at intrinsic size; at four bytes per pixel, a 100x50
        // drawable gives 4 * 2 * 100 * 50 = 40000 bytes.
        return BitmapUtils.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2 *
                this.drawable.getIntrinsicWidth() *
                this.drawable.getIntrinsicHeight();
    }

    @Override
    public final void recycle() {
        // Stops playback, then removes the registered animation callbacks so that listeners are no
        // longer held after recycling.
        this.drawable.stop();
        this.drawable.clearAnimationCallbacks();
    }
}
