/*
 * Decodes images that BitmapFactory can read. createInfo reads only the header to get the width
 * and height, and decodeRegion decodes either the whole stream or a rounded rectangle of it at a
 * sample size. Each call opens its own stream through openInputStream and closes it with
 * try-with-resources. An IOException is logged and becomes DecodedInfo.EMPTY or a null bitmap.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Decoder of the formats BitmapFactory reads (JPEG, PNG, WebP, GIF, BMP), whole or by region. */
public final class StandardBitmapDecoder extends ScaledBitmapDecoder {

    public StandardBitmapDecoder(Resources resources, int resourceId) {
        super(resources, resourceId);
    }

    public StandardBitmapDecoder(Resources resources, Uri uri) {
        super(resources, uri);
    }

    @Override
    public DecodedInfo createInfo() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: no pixels are allocated; only outWidth and outHeight are filled.
        options.inJustDecodeBounds = true;
        try (InputStream input = openInputStream()) {
            BitmapFactory.decodeStream(input, null, options);
        } catch (IOException e) {
            ErrorLogger.log(e);
            return DecodedInfo.EMPTY;
        }
        // A stream BitmapFactory cannot parse leaves non-positive sizes, which are handled the
        // same as a read failure.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return DecodedInfo.EMPTY;
        }
        return new DecodedInfo(options.outWidth, options.outHeight);
    }

    /** bounds (source pixels) null decodes the whole image. */
    @Override
    public Bitmap decodeRegion(ScreenBounds bounds, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of zero or less becomes 1, which is full resolution; 4 gives about a
        // quarter of each side.
        options.inSampleSize = Math.max(1, sampleSize);
        try (InputStream input = openInputStream()) {
            if (bounds == null) {
                return BitmapFactory.decodeStream(input, null, options);
            }
            Rect region = new Rect();
            // The bounds are rounded to whole source pixels for the integer Rect the region
            // decoder needs.
            bounds.round(region);
            BitmapRegionDecoder regionDecoder = BitmapRegionDecoder.newInstance(input, false);
            try {
                return regionDecoder.decodeRegion(region, options);
            } finally {
                // Frees the region decoder's native resources; the bitmap it returned stays
                // usable.
                regionDecoder.recycle();
            }
        } catch (IOException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    @Override
    public boolean supportsRegion() {
        return true;
    }
}
