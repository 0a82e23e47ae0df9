package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * Holds the preview transform: a fixed viewport plus a matrix and a clip rectangle that are set
 * later.
 */
public final class PreviewTransformState extends BasePreviewState {
    public final androidx.camera.view.c viewport;

    public Matrix matrix;

    public Rect clipRect;

    public static final PointF DEFAULT_FOCUS = new PointF(2, 2);

    public PreviewTransformState(androidx.camera.view.c viewport) {
        // The constructor leaves both state and clipRect null, so readers must handle null until
        // they are assigned.
        state = null;
        clipRect = null;
        this.viewport = viewport;
    }
}
