/*
 * Opens the help screen from the settings fragment's activity when its preference is clicked, and
 * returns false so the click is not reported as consumed.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.cv.docscanner.views.Help;


public final class HelpClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsNativeActivity.SettingsFragment settings;

    public HelpClickListener(SettingsNativeActivity.SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Help.open(this.settings.getActivity());
        return false;
    }
}
