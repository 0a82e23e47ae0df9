/*
 * Preference click handler that opens the donate screen from the settings fragment it holds.
 */
package com.cv.docscanner.activity;

import android.content.Intent;

import androidx.preference.Preference;

import com.cv.docscanner.helper.ModuleAppConfig;



public final class DonateClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsNativeActivity.SettingsFragment settings;

    public DonateClickListener(SettingsNativeActivity.SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The intent is built on the application-wide context, while the fragment starts it.
        Intent intent = new Intent(ModuleAppConfig.instance, DonateActivity.class);
        settings.startActivity(intent);
        // Returns false after starting the screen.
        return false;
    }
}
