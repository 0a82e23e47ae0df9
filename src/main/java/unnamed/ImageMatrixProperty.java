/*
 * An android.util.Property for animating an ImageView's image matrix through get and set.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix matrixCache = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public final Object get(Object object) {
        // The view's matrix is copied into the single cached Matrix, so each get returns that same
        // object and the next get overwrites it; a caller that keeps a value must copy it.
        this.matrixCache.set(((ImageView) object).getImageMatrix());
        return this.matrixCache;
    }

    @Override
    public final void set(Object object, Object value) {
        ((ImageView) object).setImageMatrix((Matrix) value);
    }
}
