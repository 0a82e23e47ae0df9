package crop;

import android.graphics.PointF;

import java.util.Map;

/**
 * A page's crop as the crop dialog gives it: four corner points (keyed 0..3) in the coordinates of
 * a width x height view of the image, and a rotation in degrees.
 */
public class CropData {
    public Map<Integer, PointF> points;
    public int width;
    public int height;
    public int rotation;

    /** Whether there are four corners to crop to. */
    public boolean hasCrop() {
        return points != null && points.size() == 4 && width > 0 && height > 0;
    }
}
