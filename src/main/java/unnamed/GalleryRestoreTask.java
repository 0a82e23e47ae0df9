package unnamed;

import android.os.Bundle;

import com.cv.bellafen.imagepicker.NewGalleryActivity;

/**
 * Both modes do the same thing and restore the activity's state from the saved bundle.
 */
public final class GalleryRestoreTask implements Task {

   public final int mode;
   public final NewGalleryActivity activity;
   public final Bundle savedState;

   public GalleryRestoreTask(NewGalleryActivity activity, Bundle savedState, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.savedState = savedState;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            int requestCode = NewGalleryActivity.RESTORE_MODE;
            activity.restoreState(savedState);
            return;
         }
         default: {
            int requestCode = NewGalleryActivity.RESTORE_MODE;
            activity.restoreState(savedState);
            return;
         }
      }
   }
}
