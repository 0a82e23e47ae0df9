package unnamed

import android.os.Bundle
import android.view.View
import com.cv.bellafen.imagepicker.NewGalleryActivity

/**
 * Taps on the picker's state views: kind 0 is the toolbar title (opens the bucket chooser), kind 1
 * the permission button shown while media access is missing (asks for it; once granted the gallery
 * loads with the saved state, through GalleryRestoreTask).
 */
class GalleryStateClickListener(val activity: NewGalleryActivity, val savedInstanceState: Bundle?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.getGalleryBucketHelper().show()
            else -> activity.getPermissionHelper().requestPermission(GalleryRestoreTask(activity, savedInstanceState, 0), false)
        }
    }
}
