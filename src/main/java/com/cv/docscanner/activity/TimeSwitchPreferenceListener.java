/*
 * Saves the time switch's checked state under CURRENT_TIME, then refreshes the rename fragment's
 * name preview, in the same way as the date switch listener.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cv.docscanner.helper.ModuleAppConfig;



public final class TimeSwitchPreferenceListener implements Preference.OnPreferenceClickListener {
    public final NewDocumentNameSettings.RenameSettingsFragment fragment;
    public final SwitchPreference preference;

    public TimeSwitchPreferenceListener(NewDocumentNameSettings.RenameSettingsFragment fragment, SwitchPreference switchPreference) {
        this.fragment = fragment;
        this.preference = switchPreference;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        // The key is written before the refresh, so the preview update runs with the new value
        // already stored.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("CURRENT_TIME", preference.isChecked());
        this.fragment.updatePreviewFolderName();
        return false;
    }
}
