package unnamed;

import android.graphics.Rect;

/**
 * Maps points relative to the image (0..1) into a rect (the image on screen, or the stroke
 * texture) and back. scale is the rect's shorter side: a size relative to the image times scale
 * is the size in the rect's pixels.
 */
public final class CoordinateMapper {
    public final double offsetX, offsetY, scaleX, scaleY, scale;

    public CoordinateMapper(Rect rect) {
        this.offsetX = rect.left;
        this.offsetY = rect.top;
        this.scaleX = rect.width();
        this.scaleY = rect.height();
        this.scale = Math.min(rect.width(), rect.height());
    }

    public void mapPoint(float[] point) {
        point[0] = (float) (offsetX + point[0] * scaleX);
        point[1] = (float) (offsetY + point[1] * scaleY);
    }

    public void unmapPoint(float[] point) {
        point[0] = (float) ((point[0] - offsetX) / scaleX);
        point[1] = (float) ((point[1] - offsetY) / scaleY);
    }
}
