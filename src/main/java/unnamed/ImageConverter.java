package unnamed;

import android.graphics.Bitmap;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/** OpenCV result Mats back to bitmaps (the document filters in AppUtils2Kt). */
public final class ImageConverter {

    private ImageConverter() {
    }

    /** A new ARGB_8888 bitmap of the Mat's size holding its pixels; the Mat is left as it is. */
    public static Bitmap toBitmap(Mat mat) {
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);
        return bitmap;
    }
}
