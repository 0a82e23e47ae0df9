/*
 * Saves the capture-sound switch's checked state as a boolean preference whenever the preference
 * is clicked.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cv.docscanner.cameraX.CameraSettingEnum;
import com.cv.docscanner.helper.ModuleAppConfig;


public final class CaptureSoundClickListener implements Preference.OnPreferenceClickListener {
    public final SwitchPreference captureSoundSwitch;

    public CaptureSoundClickListener(SwitchPreference switchPreference) {
        this.captureSoundSwitch = switchPreference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The key is the CAPTURESOUND constant's name, and the value is read from the switch at
        // click time.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean(CameraSettingEnum.CAPTURESOUND.name(), this.captureSoundSwitch.isChecked());
        // Returning false tells the preference framework the click was not fully handled here.
        return false;
    }
}
