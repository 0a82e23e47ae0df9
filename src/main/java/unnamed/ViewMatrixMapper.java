/*
 * Computes the matrix mapping a view's local coordinates into its window's coordinates and copies
 * its values into the caller's array. One Matrix and one location array are reused on every call,
 * so calls must not overlap.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewMatrixMapper implements WindowMatrixCalculator {
   public final Matrix matrix = new Matrix();
   public final int[] location = new int[2];

   @Override
   public void calculateMatrixToWindow(View view, float[] values) {
      Matrix matrix = this.matrix;
      matrix.reset();
      view.transformMatrixToGlobal(matrix);

      // walk up to the root view
      for(ViewParent parent = view.getParent(); parent instanceof View; parent = view.getParent()) {
         view = (View)parent;
      }

      int[] location = this.location;
      view.getLocationOnScreen(location);
      int screenX = location[0];
      int screenY = location[1];
      view.getLocationInWindow(location);
      // The matrix maps to screen coordinates. Adding the root's window position minus its screen
      // position converts them, e.g. window (0,0) and screen (0,80) gives a shift of (0,-80).
      matrix.postTranslate((float)(location[0] - screenX), (float)(location[1] - screenY));
      FileHelper.copyMatrixValues(values, matrix);
   }
}
