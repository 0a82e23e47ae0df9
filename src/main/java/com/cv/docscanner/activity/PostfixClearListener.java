/*
 * Handles the Clear button of the postfix name dialog. It commits the pending edit, stores an
 * empty postfix, blanks both summaries and then refreshes the folder-name preview.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.helper.ModuleAppConfig;


public final class PostfixClearListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final PostfixPreferenceClickListener owner;

    /**
     * The preference passed with the click that opened the dialog; it is kept apart from the
     * owner's own preference field, so both summaries are cleared.
     */
    public final Preference preference;

    public PostfixClearListener(PostfixPreferenceClickListener postfixPreferenceClickListener, Preference preference) {
        this.owner = postfixPreferenceClickListener;
        this.preference = preference;
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        PostfixPreferenceClickListener postfixPreferenceClickListener = this.owner;
        NewDocumentNameSettings.RenameSettingsFragment documentNameFragment = postfixPreferenceClickListener.settingsFragment;
        NewDocumentNameSettings.RenameSettingsFragment.commitEdit(documentNameFragment);
        // The key is overwritten with an empty string rather than removed.
        ModuleAppConfig.instance.getPreferenceHelper().putString("POSTFIX_FOLDER_NAME", "");
        this.preference.setSummary("");
        postfixPreferenceClickListener.preference.setSummary("");
        // Runs after the store and the summary resets, so any read of the postfix during the
        // refresh sees the empty value.
        documentNameFragment.updatePreviewFolderName();
    }
}
