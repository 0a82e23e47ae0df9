package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Loads the image when the task succeeded; the result is always null.
 */
public final class BitmapSaveCallback implements ValueMapper
{
    public final MultiTypeViewHolder2 cache;
    public final int quality;
    public final PageWrapper format;
    public final File file;
    public final File tempFile;
    
    public BitmapSaveCallback(final MultiTypeViewHolder2 cache, final int quality, final PageWrapper format, final File file, final File tempFile) {
        this.cache = cache;
        this.quality = quality;
        this.format = format;
        this.file = file;
        this.tempFile = tempFile;
    }
    
    @Override
    public final Object map(final TaskResult taskResult) {
        if (taskResult.isSuccessful()) {
            // The result is read only once the task has succeeded, so the bitmap is present.
            this.cache.loadImage((Bitmap)taskResult.getResult(), null, this.quality, this.format, this.file, this.tempFile);
        }
        return null;
    }
}
