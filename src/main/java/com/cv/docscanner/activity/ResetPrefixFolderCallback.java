package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.helper.ModuleAppConfig;



/**
 * Negative action of the prefix dialog: it clears the prefix and stores an empty value.
 */
public final class ResetPrefixFolderCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final PrefixPreferenceClickListener fragment;
    public final Preference preference;

    public ResetPrefixFolderCallback(PrefixPreferenceClickListener prefixPreferenceClickListener, Preference preference) {
        this.fragment = prefixPreferenceClickListener;
        this.preference = preference;
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {

        NewDocumentNameSettings.RenameSettingsFragment.commitEdit(fragment.fragment);
        // The key stays present with an empty value rather than being removed. Both summaries are
        // then set to "" and the name preview is refreshed.
        ModuleAppConfig.instance.getPreferenceHelper().putString("PREFIX_FOLDER_NAME", "");
        this.preference.setSummary("");
        fragment.preference.setSummary("");
        fragment.fragment.updatePreviewFolderName();
    }
}
