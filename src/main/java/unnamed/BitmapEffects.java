package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour adjustments of a whole bitmap (signature and sticker darkening).
 */
public final class BitmapEffects {

    private BitmapEffects() {
    }

    /**
     * Returns a copy whose colours are scaled by 0.8^value (alpha kept): a positive value darkens
     * (5 leaves a third of each channel), a negative one lightens, 0 keeps the colours.
     */
    public static Bitmap darken(Bitmap source, float value) {
        float f = (float) Math.pow(0.8, value);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(f, f, f, 1f);
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0f, 0f, paint);
        return result;
    }
}
