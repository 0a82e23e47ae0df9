/*
 * Decodes a bitmap sampled down toward a requested size. computeScale compares the image's aspect
 * ratio with the requested one, computeSampleSize turns that scale into an integer sample size,
 * and subclasses do the actual decode in decodeRegion. decodeFit first maps a target rectangle
 * into image pixels.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.DrawableBitmapState;

public abstract class ScaledBitmapDecoder extends AbstractBitmapDecoder {

    public ScaledBitmapDecoder(Resources res, int resource) {
        super(res, resource);
    }

    public ScaledBitmapDecoder(Resources res, Uri uri) {
        super(res, uri);
    }

    @Override
    public Bitmap decodeBitmap(int widthPx, int heightPx, boolean inverseScale, DrawableBitmapState drawOp) {
        // Passes no region, only the sample size, to the subclass decode.
        return decodeRegion(null, computeSampleSize(widthPx, heightPx, inverseScale));
    }

    public abstract Bitmap decodeRegion(ScreenBounds matrix, int sampleSize);

    public Bitmap decodeFit(RectF target, RectF bounds) {
        ScreenBounds fitBounds = this.createFitMatrix(target, bounds);
        float width = target.width();
        float height = target.height();
        int pixelWidth = Math.round(width);
        int pixelHeight = Math.round(height);
        Bitmap bitmap = decodeRegion(fitBounds, computeSampleSize(pixelWidth, pixelHeight, true));
        // The region comes from a pool and is returned after decoding, so it must not be kept.
        fitBounds.recycle();
        return bitmap;
    }

    public float computeScale(float widthPx, float heightPx, boolean keepAspectRatio) {
        DecodedInfo size = getCachedInfo();
        float scaleX = widthPx / heightPx;
        int width = size.width;
        int height = size.height;
        float imageRatio = (float) width / height;
        // With keepAspectRatio the larger ratio is returned, so the image fits; otherwise the
        // smaller, so it fills. E.g. a 4000x3000 image and a 1000x1000 request give 4 when true
        // and 3 when false.
        if (keepAspectRatio && imageRatio > scaleX || !keepAspectRatio && imageRatio < scaleX) {
            return width / widthPx;
        }
        return height / heightPx;
    }

    public ScreenBounds createFitMatrix(RectF bounds, RectF target) {
        float scale = computeScale(bounds.width(), bounds.height(), true);
        DecodedInfo size = getCachedInfo();
        ScreenBounds mappedCoords = ScreenBounds.obtain();
        mappedCoords.set(target);
        // Moves the target into the bounds' coordinates, scales it to image pixels and clips it to
        // the image, so the decoded region stays inside the image.
        mappedCoords.offset(-bounds.left, -bounds.top);
        mappedCoords.scale(scale);
        int width = size.width;
        int height = size.height;
        Rect rect = CommonUtils2.acquireRect();
        rect.set(0, 0, width, height);
        mappedCoords.intersect(rect.left, rect.top, rect.right, rect.bottom);
        CommonUtils2.releaseRect(rect);
        return mappedCoords;
    }

    public final int computeSampleSize(int widthPx, int heightPx, boolean inverseScale) {
        double scale = computeScale(widthPx, heightPx, inverseScale);
        // Uses the floor of the scale, at least 1, capped by an eighth of each requested side,
        // e.g. 1000x1000 at scale 4.7 gives 4, while a side below 8 px caps it at 0.
        return (int) Math.min((double) (heightPx / 8), Math.min((double) (widthPx / 8), Math.max(1.0D, Math.floor(scale))));
    }

    public boolean supportsRegion() {
        return false;
    }
}
