package unnamed;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Stores a main settings switch's checked state when it is clicked. Kind 2: start with the gallery
 * screen (kept under the preference's own key, "start_gallery_screen"); kind 3: the breadcrumb bar
 * ("BREADCRUMB_IS_ENABLE_KEY"); kind 4: the system camera option ("CAMERA_OPTION_KEY", which
 * CameraCaptureHelper.isCameraOptionEnabled reads).
 */
public final class SwitchPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SwitchPreference switchPreference;
    public final int kind;

    public SwitchPreferenceClickListener(SwitchPreference switchPreference, int kind) {
        this.switchPreference = switchPreference;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key;
        switch (kind) {
            case 3:
                key = "BREADCRUMB_IS_ENABLE_KEY";
                break;
            case 4:
                key = "CAMERA_OPTION_KEY";
                break;
            default:
                key = "start_gallery_screen";
                break;
        }
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean(key, switchPreference.isChecked());
        return false;
    }
}
