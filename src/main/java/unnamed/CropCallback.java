package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * The host of a CropDialogFragment: receives the cropped bitmap with the source image path, the
 * crop rectangle, the rotation in degrees and whether the image was flipped.
 */
public interface CropCallback {

    void applyCrop(Bitmap bitmap, String imagePath, Rect cropRect, int rotationDegrees, boolean flipped);
}
