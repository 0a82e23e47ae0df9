package unnamed;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The main settings screen's two switch rows that act on their own: a click on the analytics switch
 * stores its state under "analytics_setting_key" (the key the screen reads it from); a change of the
 * auto-save-to-gallery switch goes to SettingsFragment.onAutoSaveGalleryChanged.
 */
public final class SettingsSwitchListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final SettingsNativeActivity.SettingsFragment fragment;
    public final SwitchPreference switchPreference;

    public SettingsSwitchListener(SettingsNativeActivity.SettingsFragment fragment, SwitchPreference switchPreference) {
        this.fragment = fragment;
        this.switchPreference = switchPreference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("analytics_setting_key", switchPreference.isChecked());
        return false;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsNativeActivity.SettingsFragment.onAutoSaveGalleryChanged(switchPreference, newValue);
        return true;
    }
}
