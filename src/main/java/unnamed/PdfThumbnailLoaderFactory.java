/*
 * Supplies Glide with a model loader that renders the first page of a PDF file. build returns a
 * loader whose handles check selects paths by extension and whose buildLoadData pairs a cache key
 * with a PageFetcher. The fetcher opens the file read-only, renders synchronously inside loadData
 * and reports the result through Glide's callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

/**
 * Lets Glide load a PDF file path (a String ending in ".pdf") as a Bitmap: the thumbnail is the
 * first page, rendered on white to fit the requested size. Registered by the application for
 * String to Bitmap loads.
 */
public class PdfThumbnailLoaderFactory implements ModelLoaderFactory<String, Bitmap> {

    public final Context context;
    public final int kind;

    public PdfThumbnailLoaderFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public ModelLoader<String, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<String, Bitmap>() {
            @Override
            public LoadData<Bitmap> buildLoadData(String path, int width, int height, Options options) {
                File file = new File(path);
                // The key includes the file's last-modified time, so an edited file at the same
                // path gets a new cache entry. A missing file reports a time of 0.
                return new LoadData<>(new ObjectKey(path + "@" + file.lastModified()), new PageFetcher(file, width, height));
            }

            @Override
            public boolean handles(String path) {
                // The check ignores case, so ".PDF" also matches, and null paths are refused.
                return path != null && path.toLowerCase().endsWith(".pdf");
            }
        };
    }

    @Override
    public void teardown() {
    }

    static final class PageFetcher implements DataFetcher<Bitmap> {
        private final File file;
        private final int width;
        private final int height;

        PageFetcher(File file, int width, int height) {
            this.file = file;
            this.width = width;
            this.height = height;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Bitmap> callback) {
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd);
                 PdfRenderer.Page page = renderer.openPage(0)) {
                // The page is scaled to fit inside the requested box while keeping its aspect
                // ratio. For example, 612 x 792 into 300 x 300 gives min(0.49, 0.379), so the
                // bitmap is 232 x 300. When either size is not positive, as in Glide's
                // original-size requests, the page is drawn at its own size.
                float scale = 1f;
                if (width > 0 && height > 0) {
                    scale = Math.min(width / (float) page.getWidth(), height / (float) page.getHeight());
                }
                // Each side is kept at least 1 pixel, since createBitmap rejects a zero size.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(page.getWidth() * scale)),
                        Math.max(1, Math.round(page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                callback.onDataReady(bitmap);
            } catch (Exception e) {
                // Any failure, such as a missing file or a document with no pages to open, is
                // reported through onLoadFailed.
                callback.onLoadFailed(e);
            }
        }

        /**
         * There is nothing to release here, because the try block has already closed the file and
         * renderer. The work also finishes before loadData returns, so cancel has nothing to stop
         * either.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide that the bitmap came from a file on the device.
            return DataSource.LOCAL;
        }
    }
}
