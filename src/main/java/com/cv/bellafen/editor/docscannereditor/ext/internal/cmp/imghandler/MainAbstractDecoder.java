/*
 * Base for image decoders whose source is a drawable resource id or a URI; subclasses do the
 * decoding while this class resolves where the bytes come from. For URI sources, loadIntoMemory
 * copies the whole content into a MemoryFile after checking a static cache shared by all
 * instances. getInputStream then reads from that copy, waiting while loading is set, or otherwise
 * opens the URI over HTTP(S) or through the content resolver. Resource sources get a lazily built
 * android.resource URI, and a static helper crops a decoded bitmap.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.MemoryFile;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.DrawableBitmapState;
import com.cv.docscanner.helper.ModuleAppConfig;

import geometry.CropRect;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class MainAbstractDecoder {
    public enum SOURCE {
        RESOURCE, URI, NON
    }

    /**
     * Shared by every decoder instance and keyed by URI path; access goes through its lock.
     */
    private static MemoryFileCache bitmapCache = new MemoryFileCache();

    private Resources resources;
    protected final SOURCE source;

    protected int resourceId = 0;

    private Uri uri = null;
    private unnamed.DecodedInfo decodeInfo = null;
    private MemoryFile memoryFile = null;
    // set while the URI content is being copied into memory
    private volatile boolean loading = false;

    public MainAbstractDecoder(Resources resources, int drawableResId) {
        super();

        // A resource id of zero marks a decoder with no source.
        source = drawableResId == 0 ? SOURCE.NON : SOURCE.RESOURCE;
        this.resourceId = drawableResId;
        this.resources = resources;
    }

    public MainAbstractDecoder(Resources resources, Uri uri) {
        super();
        this.uri = uri;
        this.resources = resources;
        this.source = SOURCE.URI;
    }

    public static ContentResolver getContentResolver() {
        return ModuleAppConfig.instance.getContentResolver();
    }

    public abstract Drawable getDrawable();

    public abstract Bitmap decodeCroppedBitmap(RectF bounds, RectF crop);

    public abstract Bitmap decodeBitmap(int maxWidth, int maxHeight, boolean maxSample, DrawableBitmapState state);

    public abstract boolean isReadable();

    public boolean isAnimated() {
        return false;
    }

    /**
     * After closing, a later getInputStream looks in the cache again or falls back to opening the
     * URI.
     */
    public void recycle() {
        if (memoryFile != null) {
            memoryFile.close();
            memoryFile = null;
        }
    }

    /**
     * Synchronized, so two threads cannot copy the same decoder's content at once; sources other
     * than URI keep reading on demand.
     */
    synchronized public void loadIntoMemory() {
        if (this.source != SOURCE.URI) {
            return;
        }
        loading = true;
        bitmapCache.lock();
        memoryFile = bitmapCache.get(getUriPath());
        bitmapCache.unlock();

        if (memoryFile != null) {
            loading = false;
            return;
        }

        // memoryFile is still null here, so getInputStream skips its wait loop and opens the URI
        // directly rather than waiting on this same load.
        try (InputStream in = getInputStream()) {
            ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
            // Reads in 16384-byte chunks until end of stream, buffering the whole content in
            // memory before the MemoryFile is sized.
            byte[] buf = new byte[0x4000];
            int len = 0;
            while ((len = in.read(buf, 0, buf.length)) != -1) {
                outBytes.write(buf, 0, len);
            }
            outBytes.flush();
            buf = outBytes.toByteArray();
            MemoryFile file = new MemoryFile(getUriPath(), buf.length);
            // Disables purging so the system cannot drop the copied bytes while the decoder still
            // relies on them.
            file.allowPurging(false);
            file.writeBytes(buf, 0, 0, buf.length);
            memoryFile = file;
        } catch (IOException e) {
            // On a read failure memoryFile stays null, so later reads open the URI directly.
            unnamed.ErrorLogger.log(e);
        }
        loading = false;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public InputStream getInputStream() throws FileNotFoundException {
        if (memoryFile == null) {
            bitmapCache.lock();
            memoryFile = bitmapCache.get(getUriPath());
            bitmapCache.unlock();
        }

        if (memoryFile != null) {
            // Another thread may be filling the copy; polls every 100 ms until loading clears.
            while (loading) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    unnamed.ErrorLogger.log(e);
                }
            }

            return memoryFile.getInputStream();
        }

        return openStream(getUri());
    }

    public static InputStream openStream(Uri uri) throws FileNotFoundException {
        // HTTP and HTTPS URIs are opened with java.net; if that throws, the error is logged and
        // the content resolver is tried instead.
        if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
            try {
                return new URI(uri.toString()).toURL().openStream();
            } catch (Exception e) {
                unnamed.ErrorLogger.log(e);
            }
        }
        return getContentResolver().openInputStream(uri);
    }

    public String getUriPath() {
        return getUri().getPath();
    }

    public static Uri buildResourceUri(Resources resources, int resourceId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(resourceId) + '/'
                + resources.getResourceTypeName(resourceId) + '/'
                + resources.getResourceEntryName(resourceId));
    }

    protected Resources getResources() {
        return resources;
    }

    /**
     * Create info object describing an image's content.
     */
    protected abstract unnamed.DecodedInfo createDecodeInfo();

    /**
     * Created once on first call and cached for the instance's lifetime.
     */
    public final unnamed.DecodedInfo getDecodeInfo() {
        if (decodeInfo == null) {
            decodeInfo = createDecodeInfo();
        }
        return decodeInfo;
    }

    /**
     * Returns src unchanged when crop or src is null, or when the scaled crop covers the whole
     * bitmap.
     */
    protected static Bitmap cropBitmap(Bitmap src, RectF crop, int degree) {
        if (crop == null || src == null) return src;
        Bitmap dest = src;

        // The third argument is the decode's sample size (as in AbstractBitmapDecoder.cropBitmap):
        // the crop is scaled down to the subsampled bitmap.
        unnamed.ScreenBounds cropRect = unnamed.ScreenBounds.obtain();
        cropRect.set(crop);
        cropRect.scaleBy(1f / degree);
        Rect rect = cropRect.toRect();
        cropRect.recycle();

        boolean hasCrop = true;
        // Example: crop (10,20)-(210,320) with sample 2 becomes (5,10)-(105,160); on an 80x120
        // bitmap right and bottom clamp to 80 and 120, giving a 75x110 region from (5,10).
        if (rect.left == 0 && rect.top == 0 && rect.width() == src.getWidth() && rect.height() == src.getHeight()) {
            hasCrop = false;
        }
        if (hasCrop) {
            int w = src.getWidth();
            int h = src.getHeight();
            if (rect.right > w) rect.right = w;
            if (rect.bottom > h) rect.bottom = h;
            if (rect.left < 0) rect.left = 0;
            if (rect.top < 0) rect.top = 0;
            int x = rect.left;
            int y = rect.top;
            int cropWidth = rect.width();
            int cropHeight = rect.height();
            // A crop that is empty after clamping yields a 1x1 bitmap rather than a failing
            // createBitmap call.
            if (cropWidth > 0 && cropHeight > 0) {
                dest = Bitmap.createBitmap(src, x, y, cropWidth, cropHeight);
            } else {
                dest = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
        }
        return dest;
    }

    public Uri getUri() {
        // Built only on demand, so URI-based decoders keep their given URI and resource decoders
        // build one from resourceId.
        if (uri == null) {
            this.uri = buildResourceUri(getResources(), resourceId);
        }
        return uri;
    }

    /**
     * A plain HashMap guarded by an explicit ReentrantLock that callers take around each access.
     */
    private static final class MemoryFileCache extends HashMap<String, MemoryFile> {
        private Lock lock = new ReentrantLock();

        private void lock() {
            lock.lock();
        }

        private void unlock() {
            lock.unlock();
        }
    }
}
