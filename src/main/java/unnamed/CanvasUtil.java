/*
 * Holds one shared scratch Canvas and unwraps a DrawCanvas to its Android Canvas by casting.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtil {
    public static final Canvas scratchCanvas = new Canvas();
    public static final Canvas asCanvas(final DrawCanvas canvas) {
        return ((NativeCanvasWrapper) canvas).nativeCanvas;
    }
}
