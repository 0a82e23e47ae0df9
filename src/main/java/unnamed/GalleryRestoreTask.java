/*
 * When the permission callback reports a grant, initializes the gallery activity from the saved
 * bundle. Both switch branches make the same call, so the mode value does not change the outcome.
 */
package unnamed;

import android.os.Bundle;

import com.cv.bellafen.imagepicker.NewGalleryActivity;

public final class GalleryRestoreTask implements PremiumManager.PermissionCallback {

   public final int mode;
   public final NewGalleryActivity activity;
   public final Bundle savedState;

   public GalleryRestoreTask(NewGalleryActivity activity, Bundle savedState, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.savedState = savedState;
   }

   @Override
   public final void onGranted() {
      switch (this.mode) {
         case 0: {
            activity.initGallery(savedState);
            return;
         }
         default: {
            activity.initGallery(savedState);
            return;
         }
      }
   }
}
