/*
 * Closes a stored resource when an image-close callback fires; the mode chosen at construction
 * decides whether a null resource is tolerated.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class AutoCloseableRunner
implements ImageCloseListener {
    public final int mode;
    public final CloseableImageReader resource;

    /**
     * Only the second reader is kept, and it is the resource closed when the callback fires.
     */
    public AutoCloseableRunner(CloseableImageReader owner, CloseableImageReader closeable, int mode) {
        this.mode = mode;
        this.resource = closeable;
    }

    @Override
    public final void onImageClose(DelegatingImageSource delegatingImageSource) throws Exception {
        int mode = this.mode;
        AutoCloseable autoCloseable = this.resource;
        // Mode 0 skips a null resource, while every other mode calls close directly, so an
        // exception from close propagates through the throws clause.
        switch (mode) {
            default: {
                int ignored = ImageProcessingUtil.a;
                autoCloseable.close();
                break;
            }
            case 0: {
                int ignored = ImageProcessingUtil.a;
                if (autoCloseable == null) break;
                autoCloseable.close();
            }
        }
    }
}
