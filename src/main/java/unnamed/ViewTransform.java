package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The transform of a layer or view (image, page, sticker) between its own coordinates and the
 * screen: an android.graphics.Matrix with the inverse and rotation reads the editors need.
 */
public class ViewTransform extends Matrix {

    /** Scratch rotation matrix for callers laying out rotated bounds (made on first use, reset per use). */
    public Matrix rotationMatrix;
    /** Scratch point (x, y) for single-point mapping with mapPoints. */
    public final float[] points = new float[2];

    public ViewTransform() {
    }

    public ViewTransform(Matrix src) {
        super(src);
    }

    /** A new transform mapping back from this one's target coordinates (identity if not invertible). */
    public ViewTransform getInverse() {
        ViewTransform inverse = new ViewTransform();
        invert(inverse);
        return inverse;
    }

    /**
     * The rotation in degrees, from the matrix's x axis; in (-180, 180], or in [0, 360) when
     * positive is set.
     */
    public float getRotation(boolean positive) {
        float[] values = new float[9];
        getValues(values);
        float degrees = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
        if (positive && degrees < 0) {
            degrees += 360f;
        }
        return degrees;
    }

    /**
     * Maps the rectangle in place: its centre is mapped and each side is scaled as the transform
     * scales it, so a crop frame keeps its own shape under the image's turn (as
     * CropEditorItem.layoutCropBounds places the frame).
     */
    public void mapBounds(RectF bounds) {
        float[] points = {bounds.centerX(), bounds.centerY(), bounds.right, bounds.centerY(), bounds.centerX(), bounds.bottom};
        mapPoints(points);
        float halfWidth = (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
        float halfHeight = (float) Math.hypot(points[4] - points[0], points[5] - points[1]);
        bounds.set(points[0] - halfWidth, points[1] - halfHeight, points[0] + halfWidth, points[1] + halfHeight);
    }
}
