/*
 * Mutable holder of a zoom state (scale, focus point and image scale type) with value equality
 * over all four fields.
 */
package unnamed;

import android.widget.ImageView;

public final class ZoomVariables {
    public float focusX;
    public float focusY;
    public float scale;
    public ImageView.ScaleType scaleType;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoomVariables)) {
            return false;
        }
        ZoomVariables zoomVariables = (ZoomVariables) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, in line with the
        // Float.hashCode used below.
        if (Float.compare(this.scale, zoomVariables.scale) != 0) {
            return false;
        }
        if (Float.compare(this.focusX, zoomVariables.focusX) != 0) {
            return false;
        }
        if (Float.compare(this.focusY, zoomVariables.focusY) != 0) {
            return false;
        }
        return this.scaleType == zoomVariables.scaleType;
    }

    public int hashCode() {
        // Combines scale, focusX, focusY and scaleType in that order; a null scaleType adds 0.
        int result = Float.hashCode(this.scale) * 31;
        result = HashCodes.addFloat(this.focusX, result, 31);
        result = HashCodes.addFloat(this.focusY, result, 31);
        return result + (this.scaleType == null ? 0 : this.scaleType.hashCode());
    }

    public String toString() {
        return "ZoomVariables(scale=" + this.scale + ", focusX=" + this.focusX + ", focusY=" + this.focusY + ", scaleType=" + this.scaleType + ')';
    }
}
