/*
 * Builds the matrix that maps a descendant view's coordinates into those of an enclosing
 * CoordinatorLayout, recursing up the parent chain.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DescendantOffsetUtils {
    public static final ThreadLocal threadRect = new ThreadLocal();
    public static final ThreadLocal threadMatrix = new ThreadLocal();

    /**
     * Adds onto out without resetting it. Example: a child at (10,20), in a parent scrolled 5 down
     * and placed at (0,100), maps (0,0) to (10,115).
     */
    public static void getDescendantMatrix(final CoordinatorLayout coordinatorLayout, final View descendant, final Matrix out) {
        final ViewParent parent = descendant.getParent();
        if ((parent instanceof View) && parent != coordinatorLayout) {
            final View view = (View) parent;
            getDescendantMatrix(coordinatorLayout, view, out);
            out.preTranslate(-view.getScrollX(), -view.getScrollY());
        }
        out.preTranslate(descendant.getLeft(), descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            out.preConcat(descendant.getMatrix());
        }
    }
}
