/*
 * Saves a switch's checked state to a boolean preference chosen by type. Type 0 writes
 * system_theme_key through a SharedPreferences editor. Every other type stores the cloud-sync
 * never-remind key through the helper's putBoolean.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.bellafen.globalappsmodule.theme.activity.AbstractCustomThemeActivity;

public final class ThemeAndCloudToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;

    public ThemeAndCloudToggleListener(int type) {
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                // SharedPreferences apply commits in memory at once and writes to disk
                // asynchronously.
                ModuleAppConfig.instance.getPreferenceHelper().prefs.edit().putBoolean("system_theme_key", isChecked).apply();
                break;
            default:
                ModuleAppConfig.instance.getPreferenceHelper().putBoolean("CLOUD_SYNC_WARNING_NEVER_REMIND_ME_KEY", isChecked);
                break;
        }
    }
}
