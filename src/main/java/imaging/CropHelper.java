package imaging;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

import unnamed.MediaUtilityBase;

/**
 * Crops a bitmap to four corner points given in a width x height view of it.
 */
public final class CropHelper {
    private CropHelper() {
    }

    /** The corners are made relative (0..1) to the view and the bitmap is warped to them. */
    public static Bitmap cropBitmap(Bitmap bitmap, Map<Integer, PointF> points, int width, int height) {
        HashMap<Integer, PointF> relative = new HashMap<>();
        for (Map.Entry<Integer, PointF> corner : points.entrySet()) {
            relative.put(corner.getKey(), new PointF(corner.getValue().x / width, corner.getValue().y / height));
        }
        return MediaUtilityBase.warpBitmapToCorners(bitmap, relative);
    }
}
