/*
 * Crops a bitmap to a square of side min(outWidth, outHeight) and scales the source so it covers
 * that square, centred. The source is used as is if it already has the safe config; otherwise it
 * is first copied into a pooled bitmap of that config. A circle is then drawn with one shared
 * paint, and the scaled image with another, onto a second pooled bitmap while the shared lock is
 * held. The intermediate copy goes back to the pool. Every instance is equal, hashes alike and
 * writes the same id bytes into the disk cache key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCropTransformation extends BitmapTransformation {
    /**
     * Fixed id written into the disk cache key, so every instance yields the same key; changing
     * these bytes changes every key.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(CacheKey4.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result;
        Lock lock = BitmapHelper.lock;
        int minOfWidthHeight = Math.min(outWidth, outHeight);
        float circleRadius = minOfWidthHeight / 2.0f;
        int toTransformWidth = toTransform.getWidth();
        int toTransformHeight = toTransform.getHeight();
        float dstWidth = toTransformWidth;
        float dstHeight = toTransformHeight;
        // The larger ratio makes the image cover the square. For example, out 100x200 gives side
        // 100; a 400x200 source gives scale max(0.25, 0.5) = 0.5, a 200x100 image, left -50 and
        // top 0, so it overhangs equally on both sides.
        float scal = Math.max(minOfWidthHeight / dstWidth, minOfWidthHeight / dstHeight);
        float scaledWidth = dstWidth * scal;
        float scaledHeight = dstHeight * scal;
        float left = (minOfWidthHeight - scaledWidth) / 2.0f;
        float top = (minOfWidthHeight - scaledHeight) / 2.0f;
        RectF dstRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        Bitmap.Config safeConfig = BitmapHelper.getSafeConfig(toTransform);
        // When the configs differ, the source is copied into a pooled bitmap of the same size so
        // drawing uses the safe config.
        if (safeConfig.equals(toTransform.getConfig())) {
            result = toTransform;
        } else {
            result = pool.get(toTransform.getWidth(), toTransform.getHeight(), safeConfig);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(toTransform, 0.0f, 0.0f, null);
        }
        Bitmap result2 = pool.get(minOfWidthHeight, minOfWidthHeight, BitmapHelper.getSafeConfig(toTransform));
        result2.setHasAlpha(true);
        // The lock is BitmapHelper's shared one and guards the drawing done with its shared
        // paints.
        lock.lock();
        try {
            Canvas canvas2 = new Canvas(result2);
            canvas2.drawCircle(circleRadius, circleRadius, circleRadius, BitmapHelper.circlePaint);
            canvas2.drawBitmap(result, null, dstRect, BitmapHelper.imagePaint);
            // Detaches the result bitmap from the canvas before it is returned.
            canvas2.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Only the intermediate copy is pooled; the caller's source bitmap is never put back here.
        if (!result.equals(toTransform)) {
            pool.put(result);
        }
        return result2;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CircleCropTransformation;
    }

    @Override
    public final int hashCode() {
        // Constant hash so that all instances, being equal, hash alike.
        return 1101716364;
    }
}
