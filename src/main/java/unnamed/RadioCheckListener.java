/*
 * Turns the checked radio button's id into one of three AutoCropAndFilterEnum modes and saves that
 * mode's name as a string preference.
 */
package unnamed;

import android.widget.RadioGroup;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.AutoCropAndFilterEnum;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The book mode's save-option radio group: the checked option becomes the stored
 * AUTO_CROP_AND_FILTER mode that CameraCaptureHelper.getAutoCropAndFilterMode() reads.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AutoCropAndFilterEnum mode;
        if (checkedId == R.id.with_filter_radio) {
            mode = AutoCropAndFilterEnum.AUTO_CROP_WITH_FILTER;
        } else if (checkedId == R.id.with_color_filter_only) {
            mode = AutoCropAndFilterEnum.APPLY_COLOR_FILTER_ONLY;
        } else if (checkedId == R.id.with_out_filter_radio) {
            mode = AutoCropAndFilterEnum.SAVE_AS_ORIGINAL;
        } else {
            // Any other id, such as the -1 a cleared group reports, returns before the edit, so
            // the saved mode stays as it was.
            return;
        }
        // The constant's name() is stored, so renaming a constant changes the saved text; apply()
        // writes in the background.
        ModuleAppConfig.instance.getPreferenceHelper().prefs.edit().putString("AUTO_CROP_AND_FILTER", mode.name()).apply();
    }
}
