/*
 * Holds a shared instance built in the static initializer and creates bitmaps in ARGB_8888,
 * switching to ALPHA_8 only in the fallback case, so createBitmap(0, 5) yields a 1x1 ALPHA_8
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.locks.ReentrantLock;

public final class BitmapFactoryHelper {
    public static final BitmapFactoryHelper instance;

    static {
        BitmapFactoryHelper helper = new BitmapFactoryHelper();
        // Cache capacity is a tenth of the maximum heap in bytes, capped at 2147483646.
        new BitmapMemoryCache(Math.min((int) (Runtime.getRuntime().maxMemory() / 10L), 2147483646));
        instance = helper;
        new ReentrantLock();
    }

    // Falls back to a 1x1 bitmap when either dimension is not positive
    public static Bitmap createBitmap(int i, int i2) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Object recycler = BitmapRecycler.instance;
        if (i > 0 && i2 > 0) {
            return Bitmap.createBitmap(i, i2, config);
        }
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    }
}
