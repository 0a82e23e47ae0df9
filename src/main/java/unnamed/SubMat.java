/*
 * OpenCV matrix that takes a row range of a parent matrix and shares its data.
 */
package unnamed;

import org.opencv.core.Mat;
import org.opencv.core.Range;

public final class SubMat extends Mat {
    public SubMat(Mat mat, Range range) {
        super(mat, range);
    }
}
