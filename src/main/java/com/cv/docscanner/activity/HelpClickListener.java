package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.cv.docscanner.views.Help;

import unnamed.k68;

/**
 * Opens the help screen from settings.
 */
public final class HelpClickListener implements k68 {
    public final SettingsNativeActivity.SettingsFragment settings;

    public HelpClickListener(SettingsNativeActivity.SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override
    public final boolean m(Preference preference) {
        Help.open(this.settings.getActivity());
        // Returning false leaves default click handling in place.
        return false;
    }
}
