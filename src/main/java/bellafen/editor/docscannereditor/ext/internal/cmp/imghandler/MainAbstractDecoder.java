/*
 * Decodes images from an app resource id or a Uri; subclasses supply the actual bitmap, region,
 * drawable and ImageInfo decoding. Streams come from openInputStream2, which prefers the in-memory
 * copy held in memoryFile and otherwise opens the Uri, through java.net for http/https and the app
 * ContentResolver for other schemes. loadIntoMemory fills memoryFile for Uri sources and sets
 * loadingFile while it runs, and openInputStream2 waits on that flag before reading the copy. A
 * shared, lock-guarded cache keyed by Uri path is checked before any copy is made, and resource
 * sources reach the stream path through an android.resource Uri built on demand.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.imghandler;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.MemoryFile;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.BitmapUtils;
import bellafen.editor.engine.backend.data.core.geometry.CropRect;
import bellafen.editor.engine.backend.data.core.image.ImageInfo;
import bellafen.editor.engine.backend.data.core.image.ImageRectUtils;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.DrawableBitmapState;

public abstract class MainAbstractDecoder {
  /*
   * Shared cache of in-memory file copies, keyed by source path
   */
  private static MemoryFileCache fileCache = new MemoryFileCache();
  protected final SOURCE sourceType;
  protected int resourceId = 0;
  private Uri uri = null;
  private ImageInfo imageInfo = null;
  private MemoryFile memoryFile = null;
  /**
   * Volatile so the sleep loop in openInputStream2 sees the flag cleared by the thread running
   * loadIntoMemory.
   */
  private volatile boolean loadingFile = false;
  private Resources resources = null;

  public MainAbstractDecoder(Resources res, int sres) {
    this.resourceId = sres;
    // A resource id of 0 marks the source as NON rather than RESOURCE.
    sourceType = sres == 0 ? SOURCE.NON : SOURCE.RESOURCE;
    resources = res;
  }

  public MainAbstractDecoder(Resources res, Uri uri) {
    this.uri = uri;
    resources = res;
    sourceType = SOURCE.URI;
  }

  /**
   * Returns src unchanged when either argument is null or the rotated crop covers the whole
   * bitmap. Otherwise the crop is clamped to the bitmap before copying: a 100x80 bitmap with crop
   * -10,20,120,90 becomes 0,20,100,80 and yields a 100x60 copy taken from x 0, y 20. A crop with
   * no area left after clamping gives BitmapUtils.EMPTY.
   */
  protected static Bitmap cropBitmap(Bitmap src, RectF cropRect, int rotation) {
    if (cropRect == null || src == null) return src;
    CropRect pointRect = CropRect.of(cropRect);
    pointRect.setRotation(rotation);
    Rect crop=pointRect.toRect();
    pointRect.release();

    if (crop.left == 0
        && crop.top == 0
        && crop.width() == src.getWidth()
        && crop.height() == src.getHeight()) {
      //original not cropped
      ;
    } else {
      //cropped

      /*
       * may go over boundary -> clamps crop rectangle to the bitmap bounds
       */
      int wi = src.getWidth();
      int he = src.getHeight();

      if (crop.right > wi) crop.right = wi;
      if (crop.bottom > he) crop.bottom = he;
      if (crop.left < 0) crop.left = 0;
      if (crop.top < 0) crop.top = 0;

      int x = crop.left;
      int y = crop.top;

      wi = crop.width();
      he = crop.height();

      if (wi > 0 && he > 0) {
        src = Bitmap.createBitmap(src, x, y, wi, he);
      } else {
        src = BitmapUtils.EMPTY;
      }
    }
    // Both branches hand the Rect back here, so crop must not be used after this line.
    ImageRectUtils.recycle(crop);
    return src;
  }

  private static ContentResolver getContentResolver2() {
    return AppContext.getContext().getContentResolver();
  }

  /**
   * If opening an http/https Uri through java.net fails for any reason, the error is logged and
   * the ContentResolver is tried with the same Uri, so a FileNotFoundException from that fallback
   * is what reaches the caller.
   */
  public static InputStream openStream2(Uri uri) throws FileNotFoundException {
    if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
      try {
        final URI xuri = new URI(uri.toString());
        return xuri.toURL().openStream();
      } catch (java.lang.Exception e) {
        ExceptionLogger.log(e);
        return getContentResolver2().openInputStream(uri);
      }
    } else {
      return getContentResolver2().openInputStream(uri);
    }
  }

  public static Uri resourceUri(Resources res, int id) {
    return Uri.parse(
        ContentResolver.SCHEME_ANDROID_RESOURCE
            + "://"
            + res.getResourcePackageName(id)
            + '/'
            + res.getResourceTypeName(id)
            + '/'
            + res.getResourceEntryName(id));
  }

  /**
   * Only URI sources are copied. The method is synchronized, so one copy runs at a time per
   * decoder.
   */
  public synchronized void loadIntoMemory() {
    if (sourceType == SOURCE.URI) {
      loadingFile = true;
      MemoryFileCache fc = fileCache;
      fc.lockAccess();
      memoryFile = fc.get(getPath2());
      fc.unlockAccess();

      // Reading goes ahead only if the cache holds no entry for this path. A cache hit is used as
      // is, and loadingFile is cleared before returning.
      if (memoryFile != null) {
        loadingFile = false;
        return;
      }
      // On a cache miss memoryFile is still null, so openInputStream2 skips its wait loop and
      // opens the Uri itself instead of blocking on the flag set above.
      try (InputStream is = openInputStream2()) {
        // Reads 16 KiB chunks into a growable buffer, then copies all the bytes into a MemoryFile
        // named by the path and sized exactly to the data.
        byte buffer[] = new byte[16 * 1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int read = 0;
        while ((read = is.read(buffer, 0, buffer.length)) != -1) {
          baos.write(buffer, 0, read);
        }

        baos.flush();
        byte data[] = baos.toByteArray();

        MemoryFile file = new MemoryFile(getPath2(), data.length);
        // With purging off, the system does not drop these pages while streams may still read
        // them.
        file.allowPurging(false);

        file.writeBytes(data, 0, 0, data.length);
        memoryFile = file;
      } catch (IOException e) {
        // After a read failure memoryFile stays null, so later streams come straight from the Uri.
        ExceptionLogger.log(e);
      }
      loadingFile = false;
    }
  }

  public abstract Bitmap decodeBitmap(
      int scaleArea, int finalArea, boolean finalAreaLongSide, DrawableBitmapState dbms);

  /* Returns drawable interpretation of Decoder*/
  public abstract Drawable getDrawable();

  public boolean supportsRegionDecode() {
    return false;
  }

  public abstract Bitmap decodeRegion(RectF realSrc, RectF rectCrop);

  /*
   * @return the system resources object provided via constructor
   */
  protected Resources getResources() {
    return resources;
  }

  /*
   * Creates the image info for this source
   */
  protected abstract ImageInfo createImageInfo();

  /*
   * @return the image info, created on first access
   */
  public final ImageInfo getImageInfo() {
    if (imageInfo == null) {
      imageInfo = createImageInfo();
    }
    return imageInfo;
  }

  /*
   * @return if a transparent path is used inside source
   */
  public abstract boolean hasAlpha();

  /*
   * @return the source uri, built from the resource id when not set
   */
  public Uri getUri() {
    if (uri == null) {
      uri = resourceUri(getResources(), resourceId);
    }
    return uri;
  }

  public InputStream openInputStream2() throws FileNotFoundException {
    if (memoryFile == null) {
      MemoryFileCache fc = fileCache;
      fc.lockAccess();
      memoryFile = fc.get(getPath2());
      fc.unlockAccess();
    }

    // While a copy is in progress this sleeps in 100 ms steps until loadingFile clears. An
    // interrupt is only logged, and the wait continues.
    if (memoryFile != null) {
      // wait until a running load into memory has finished
      while (loadingFile) {
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          ExceptionLogger.log(e);
        }
      }
      return memoryFile.getInputStream();
    } else {
      return openStream2(getUri());
    }
  }

  public void onRelease() {
  }

  public String getPath2() {
    return getUri().getPath();
  }

  /// METHODS-OVERRIDDEN
  @Override
  protected void finalize() throws Throwable {
    super.finalize();
  }

  /**
   * A HashMap with an explicit lock. Callers wrap each access in lockAccess/unlockAccess, because
   * the map does not lock itself.
   */
  private static final class MemoryFileCache extends HashMap<String, MemoryFile> {
    private Lock lock = new ReentrantLock();

    private void lockAccess() {
      lock.lock();
    }

    private void unlockAccess() {
      lock.unlock();
    }
  }

  public enum SOURCE {
    RESOURCE,
    URI,
    NON
  }
}
