package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.cv.bellafen.common.helper.MozJpegCompressor;
import com.cv.bellafen.common.misc.ExportModeEnum;

import java.io.File;

/**
 * Loads a page image from a file at the size the export mode allows (longest side at most
 * ExportHelper.getMaxImageWidth(mode)), and rotates bitmaps for the editors.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /** A mutable bitmap; null when the file cannot be decoded. */
    public static Bitmap decodeFile(String path, ExportModeEnum mode) {
        float scale = MozJpegCompressor.computeFileScale(new File(path), ExportHelper.getMaxImageWidth(mode));
        Bitmap bitmap = MozJpegCompressor.decodeFileScaled(path, scale);
        if (bitmap == null) {
            return null;
        }
        // Sampling only halves; the last step brings the longest side down to the limit.
        float rest = MozJpegCompressor.computeScale(bitmap.getWidth(), bitmap.getHeight(), ExportHelper.getMaxImageWidth(mode));
        Bitmap scaled = MozJpegCompressor.scaleBitmap(bitmap, rest);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        // Callers draw on the result (e.g. the signature tint), so it must be mutable.
        if (!scaled.isMutable()) {
            Bitmap mutable = scaled.copy(Bitmap.Config.ARGB_8888, true);
            scaled.recycle();
            return mutable;
        }
        return scaled;
    }

    /** Rotates clockwise by the given degrees; 0 (or a multiple of 360) returns the bitmap itself. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
