/*
 * Applies view bounds, view flags, the animation matrix and the children matrix through
 * ViewApiBridge. Each call is guarded by a static availability flag that turns false the first
 * time the bridge throws NoSuchMethodError, so later calls on any instance skip that operation. On
 * SDK 28, setViewFlags writes the flags field by reflection instead.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtilsApi19 extends ViewUtilsCompatBase {
   /**
    * All four flags start true, and this class only ever clears them, never sets them back.
    */
   public static boolean sTransformAvailable = true;
   public static boolean sGroupMatrixAvailable = true;
   public static boolean sLeftTopRightBottomAvailable = true;
   public static boolean sViewFlagsAvailable = true;

   public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      if (sLeftTopRightBottomAvailable) {
         try {
            ViewApiBridge.setLeftTopRightBottom(view, left, top, right, bottom);
         } catch (NoSuchMethodError e) {
            sLeftTopRightBottomAvailable = false;
         }
      }
   }

   public void setViewFlags(int viewFlags, View view) {
      // On SDK 28 the bridge is not used, and View's mViewFlags field is written by reflection
      // instead.
      if (Build.VERSION.SDK_INT == 28) {
         // The lookup runs only once: the fetched flag is set even when the field is missing,
         // which leaves viewFlagsField null so later calls skip the write.
         if (!ViewUtilsCompatBase.viewFlagsFieldFetched) {
            try {
               ViewUtilsCompatBase.viewFlagsField = View.class.getDeclaredField("mViewFlags");
               (ViewUtilsCompatBase.viewFlagsField).setAccessible(true);
            } catch (NoSuchFieldException e) {
               Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }

            ViewUtilsCompatBase.viewFlagsFieldFetched = true;
         }

         if (ViewUtilsCompatBase.viewFlagsField != null) {
            try {
               // Clears the bits worth 4 and 8, then ORs in viewFlags: stored flags of 15 with
               // viewFlags of 4 give 15 & ~12 = 3, then 3 | 4 = 7. An IllegalAccessException
               // leaves the flags unchanged.
               int flags = (ViewUtilsCompatBase.viewFlagsField).getInt(view);
               (ViewUtilsCompatBase.viewFlagsField).setInt(view, flags & -13 | viewFlags);
            } catch (IllegalAccessException e) {
            }
         }
      } else if (sViewFlagsAvailable) {
         try {
            ViewApiBridge.setViewFlags(viewFlags, view);
         } catch (NoSuchMethodError e) {
            sViewFlagsAvailable = false;
         }
      }
   }

   public void setAnimationMatrixCompat(Matrix matrix, View view) {
      if (sTransformAvailable) {
         try {
            ViewApiBridge.setAnimationMatrix(matrix, view);
         } catch (NoSuchMethodError e) {
            sTransformAvailable = false;
         }
      }
   }

   public void setChildrenMatrix(ViewGroup parent, Matrix matrix) {
      if (sGroupMatrixAvailable) {
         try {
            ViewApiBridge.setChildrenMatrix(matrix, parent);
         } catch (NoSuchMethodError e) {
            sGroupMatrixAvailable = false;
         }
      }
   }
}
