package unnamed;

import android.graphics.PointF;

import java.util.HashMap;

/**
 * Crop points as PolygonView keeps them: normalized to the image (0..1) and keyed by corner
 * (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right).
 */
public final class CropPointUtils {

    private CropPointUtils() {
    }

    /** The whole image: the four corners of the unit square ("free" crop, no detected edges). */
    public static HashMap<Integer, PointF> defaultPoints() {
        HashMap<Integer, PointF> points = new HashMap<>();
        points.put(0, new PointF(0f, 0f));
        points.put(1, new PointF(1f, 0f));
        points.put(2, new PointF(0f, 1f));
        points.put(3, new PointF(1f, 1f));
        return points;
    }
}
