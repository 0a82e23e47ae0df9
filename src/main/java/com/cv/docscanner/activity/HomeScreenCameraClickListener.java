/*
 * Saves the home-screen camera switch's checked state as a boolean preference whenever the
 * preference is clicked.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cv.docscanner.cameraX.CameraSettingEnum;
import com.cv.docscanner.helper.ModuleAppConfig;


public final class HomeScreenCameraClickListener implements Preference.OnPreferenceClickListener {
    public final SwitchPreference homeSwitch;

    public HomeScreenCameraClickListener(SwitchPreference switchPreference) {
        this.homeSwitch = switchPreference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The key is the HOMESCREEN constant's name, and the value is read from the switch when
        // the click arrives.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean(CameraSettingEnum.HOMESCREEN.name(), this.homeSwitch.isChecked());
        return false;
    }
}
