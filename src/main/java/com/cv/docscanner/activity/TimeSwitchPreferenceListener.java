package com.cv.docscanner.activity;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.cv.docscanner.helper.ModuleAppConfig;

import unnamed.PreferenceClickListener;

/**
 * Stores the time switch state and refreshes the document-name preview.
 */
public final class TimeSwitchPreferenceListener implements PreferenceClickListener {
    public final NewDocumentNameSettings.DocumentNameFragment this$0;
    public final SwitchPreference preference;

    public TimeSwitchPreferenceListener(NewDocumentNameSettings.DocumentNameFragment this$0, SwitchPreference switchPreference) {
        this.this$0 = this$0;
        this.preference = switchPreference;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        // Saves the switch's checked value under "CURRENT_TIME" before the preview reads it.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("CURRENT_TIME", preference.N);
        this.this$0.refreshPreview();
        // Returning false lets the switch's default toggle still happen.
        return false;
    }
}
