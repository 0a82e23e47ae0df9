/*
 * Abstract renderer whose subclasses draw with a matrix and parameters; keeps one shared identity
 * matrix and one per-instance matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class CanvasRenderer {

    public static final Matrix IDENTITY = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, RenderParams params, int layerType, Canvas offscreen);

}
