/*
 * Saves the date switch's checked state under the CURRENT_DATE key, then asks the rename settings
 * fragment to refresh its preview of the new document name.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cv.docscanner.helper.ModuleAppConfig;



public final class DateSwitchPreferenceListener implements Preference.OnPreferenceClickListener {
    public final NewDocumentNameSettings.RenameSettingsFragment fragment;
    public final SwitchPreference preference;

    public DateSwitchPreferenceListener(NewDocumentNameSettings.RenameSettingsFragment fragment, SwitchPreference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("CURRENT_DATE", preference.isChecked());
        // This runs after the write, so any read of the stored flag during the refresh sees the
        // new value.
        this.fragment.updatePreviewFolderName();
        return false;
    }
}
