package unnamed

import android.widget.CompoundButton
import com.cv.bellafen.imagepicker.NewGalleryActivity
import com.cv.docscanner.helper.ModuleAppConfig

/**
 * Kind 2: the "never remind" box of the picker's system-gallery prompt. Its state is kept under
 * SYSTEM_GALLERY_DIALOG_SHOW, the value the box starts from and that showSystemGalleryDialog reads
 * to skip the prompt.
 */
class CheckboxListener(val activity: NewGalleryActivity, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("SYSTEM_GALLERY_DIALOG_SHOW", isChecked)
    }
}
