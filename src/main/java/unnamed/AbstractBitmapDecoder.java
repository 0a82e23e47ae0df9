/*
 * Serves as the base for bitmap decoders whose source is either an Android resource id or a Uri.
 * Subclasses supply createInfo and decodeBitmap, and this class resolves the source Uri, opens
 * streams on it and can copy a Uri source's bytes into a MemoryFile. That MemoryFile goes into one
 * static cache shared by every instance and keyed by the Uri path. openInputStream prefers a
 * cached copy, looking it up in the shared cache on demand, and otherwise opens the Uri through
 * the content resolver or over the network. A ReentrantLock created in the static initializer
 * guards every get and put on that cache.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.MemoryFile;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.DrawableBitmapState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.MainAbstractDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.locks.ReentrantLock;

public abstract class AbstractBitmapDecoder {

    /**
     * Shared by all decoders, so two decoders with the same Uri path see one cached copy; it is
     * touched only while its lock is held.
     */
    private static MemoryFileCache sharedCache;
    private MemoryFile memoryFile;
    protected int resourceId;
    protected final MainAbstractDecoder.SOURCE source;

    private Uri uri;
    private DecodedInfo cachedInfo;
    /**
     * Volatile so a thread polling in openInputStream sees the flag cleared by cacheToMemory
     * without taking this object's monitor.
     */
    private volatile boolean loading;
    private Resources resources;

    static {
        MemoryFileCache cache = new MemoryFileCache();
        cache.lock = new ReentrantLock();
        sharedCache = cache;
    }

    public AbstractBitmapDecoder(Resources resources, int resourceId) {
        this.resourceId = 0;
        this.uri = null;
        this.cachedInfo = null;
        this.memoryFile = null;
        this.loading = false;
        // An id of 0 marks the decoder as having no source; any other id makes it a resource
        // source.
        MainAbstractDecoder.SOURCE sourceType = resourceId == 0 ? MainAbstractDecoder.SOURCE.NON : MainAbstractDecoder.SOURCE.RESOURCE;
        this.source = sourceType;
        this.resourceId = resourceId;
        this.resources = resources;
    }

    /**
     * A Uri source keeps resourceId at 0, and its source is always URI, so it is the only kind
     * cacheToMemory will copy.
     */
    public AbstractBitmapDecoder(Resources resources, Uri uri) {

        this.resourceId = 0;
        this.uri = null;
        this.cachedInfo = null;
        this.memoryFile = null;
        this.loading = false;
        this.uri = uri;
        this.resources = resources;
        this.source = MainAbstractDecoder.SOURCE.URI;
    }

    public static Bitmap cropBitmap(Bitmap bitmap, RectF rect, int outSampleSize) {
        if (rect != null && bitmap != null) {

            // The pooled bounds object is recycled right after it is turned into a Rect, so only
            // the plain Rect is used below.
            ScreenBounds bounds = ScreenBounds.obtain();
            bounds.set(rect);
            // Maps full-size coordinates onto a bitmap decoded at 1/outSampleSize, e.g. left 200,
            // top 100, right 1000, bottom 900 with sample size 4 becomes 50, 25, 250, 225.
            bounds.top = bounds.top / outSampleSize;
            bounds.left = bounds.left / outSampleSize;
            bounds.right = bounds.right / outSampleSize;
            bounds.bottom = bounds.bottom / outSampleSize;
            Rect r = bounds.toRect();
            bounds.recycle();
            // When the scaled rect already covers the whole bitmap, the same bitmap instance is
            // returned with no copy.
            if (!(r.left == 0 && r.top == 0 && r.width() == bitmap.getWidth() && r.height() == bitmap.getHeight())) {
                int imageWidth = bitmap.getWidth();
                int imageHeight = bitmap.getHeight();

                // Clamps the rect to the bitmap, e.g. right 260 on a 250-wide bitmap becomes 250,
                // so createBitmap gets an in-range region.
                if (r.right > imageWidth) {
                    r.right = imageWidth;
                }
                if (r.bottom > imageHeight) {
                    r.bottom = imageHeight;
                }
                if (r.left < 0) {
                    r.left = 0;
                }
                if (r.top < 0) {
                    r.top = 0;
                }
                int left = r.left;
                int top = r.top;
                int width = r.width();
                int height = r.height();
                // A rect that is empty after clamping gives an empty 1x1 bitmap instead of
                // throwing.
                if (width > 0 && height > 0) {
                    bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
                } else {
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                }
            }
        }
        // A null rect or null bitmap returns the input unchanged.
        return bitmap;
    }

    public static ContentResolver getContentResolver() {
        return ModuleAppConfig.instance.getContentResolver();
    }

    /**
     * Schemes other than http and https go to the content resolver. Web Uris are opened with
     * java.net.URL, and if that fails the error is logged and the content resolver is tried
     * instead.
     */
    public static InputStream openUriStream(Uri uri) throws FileNotFoundException {
        if (!uri.getScheme().equals("http") && !uri.getScheme().equals("https")) {
            return getContentResolver().openInputStream(uri);
        } else {
            try {
                URL mUrl = new URI(uri.toString()).toURL();
                return mUrl.openStream();
            } catch (Exception e) {
                ErrorLogger.getErrorMessage(e);
                return getContentResolver().openInputStream(uri);
            }
        }
    }

    public static Uri getResourceUri(Resources resources, int resourceId) {
        String packageName = resources.getResourcePackageName(resourceId);
        String typeName = resources.getResourceTypeName(resourceId);
        return Uri.parse("android.resource://" + packageName + '/' + typeName + '/' + resources.getResourceEntryName(resourceId));
    }

    /**
     * Only URI sources are cached. The loading flag makes openInputStream wait while a copy is
     * being written.
     */
    public void cacheToMemory() {
        // Synchronizing on this makes concurrent calls on one decoder run one after another.
        synchronized (this) {
            if (this.source == MainAbstractDecoder.SOURCE.URI) {
                this.loading = true;
                // The lock is held only around the lookup and the later put, not while the bytes
                // are read.
                sharedCache.lock.lock();
                this.memoryFile = (MemoryFile) sharedCache.get(this.getPath());
                sharedCache.lock.unlock();
                // A cache hit needs no new copy, so it returns early.
                if (this.memoryFile != null) {
                    this.loading = false;
                    return;
                }

                // memoryFile is null here, so openInputStream checks the shared cache again and
                // otherwise opens the Uri itself.
                try (InputStream stream = this.openInputStream()) {
                    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                    // Reads in 16 KB chunks until read returns -1, then copies the whole buffer
                    // into a MemoryFile of exactly that length.
                    byte[] buff = new byte[16384];

                    while (true) {
                        int len;
                        if ((len = stream.read(buff, 0, buff.length)) == -1) {
                            byteBuffer.flush();
                            byte[] bytes = byteBuffer.toByteArray();
                            MemoryFile file = new MemoryFile(this.getPath(), bytes.length);
                            // Purging is turned off so the system cannot drop the pages while the
                            // copy sits in the cache.
                            file.allowPurging(false);
                            file.writeBytes(bytes, 0, 0, bytes.length);
                            this.memoryFile = file;
                            sharedCache.lock.lock();
                            sharedCache.put(this.getPath(), file);
                            sharedCache.lock.unlock();
                            break;
                        }

                        byteBuffer.write(buff, 0, len);
                    }
                } catch (IOException e) {
                    ErrorLogger.getErrorMessage(e);
                }

                this.loading = false;
            }

        }
    }

    public abstract DecodedInfo createInfo();

    public abstract Bitmap decodeBitmap(int originWidth, int originHeight, boolean addExifTag, DrawableBitmapState state);

    /**
     * A copy placed in the shared cache by another decoder with the same path is picked up here.
     */
    public InputStream openInputStream() throws FileNotFoundException {
        if (this.memoryFile == null) {
            sharedCache.lock.lock();
            this.memoryFile = (MemoryFile) sharedCache.get(this.getPath());
            sharedCache.lock.unlock();
        }

        if (this.memoryFile != null) {
            // Polls every 100 ms until cacheToMemory clears the flag; an interrupt is logged and
            // the wait goes on.
            while (this.loading) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    ErrorLogger.getErrorMessage(e);
                }
            }
            return this.memoryFile.getInputStream();
        } else {
            return openUriStream(this.getUri());
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * This path is the shared cache key; a resource source uses the path of its built
     * android.resource Uri.
     */
    public String getPath() {
        return this.getUri().getPath();
    }

    public Resources getResources() {
        return this.resources;
    }

    /**
     * createInfo runs on the first call and its result is reused; a null result means it runs
     * again on the next call.
     */
    public final DecodedInfo getCachedInfo() {
        if (this.cachedInfo == null) {
            this.cachedInfo = this.createInfo();
        }

        return this.cachedInfo;
    }

    /**
     * The resource Uri is built once and stored, so later calls skip the resource lookups.
     */
    public Uri getUri() {
        Uri result;
        if (this.uri == null) {
            Resources resources = this.getResources();
            result = getResourceUri(resources, this.resourceId);
            this.uri = result;
        }
        result = this.uri;
        return result;
    }

    public void release() {
    }

    public boolean shouldCache() {
        return false;
    }

}
