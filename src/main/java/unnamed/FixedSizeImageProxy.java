/*
 * Wraps an image and reports a fixed width and height, plus a replacement image info that it
 * returns from e0.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class FixedSizeImageProxy extends DelegatingImageSource {
    public final int height;
    public final u55 imageInfo;
    public final Object lock2 = new Object();
    public final int width;

    public FixedSizeImageProxy(m65 image, Size resolution, u55 imageInfo) {
        super(image);
        // A null resolution falls back to the wrapped image's own size, read once at construction.
        if (resolution == null) {
            this.width = this.delegate.getWidth();
            this.height = this.delegate.getHeight();
        } else {
            this.width = resolution.getWidth();
            this.height = resolution.getHeight();
        }
        this.imageInfo = imageInfo;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    public final void setCropRect(Rect cropRect) {
        if (cropRect != null) {
            // The rect is copied first, so the caller's Rect is not changed. The copy is then
            // clipped to the image bounds and becomes empty when they do not overlap.
            Rect rect = new Rect(cropRect);
            if (!rect.intersect(0, 0, this.width, this.height)) {
                rect.setEmpty();
            }
        }
        synchronized (this.lock2) {
        }
    }

    @Override
    public final u55 e0() {
        return this.imageInfo;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
