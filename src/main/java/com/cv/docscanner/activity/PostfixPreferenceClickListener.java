/*
 * Opens the dialog for editing the postfix name of new document folders. It loads the current
 * postfix into the rename fragment's input, shows a dialog that embeds the fragment's own view,
 * and wires OK to PostfixSaveListener, Clear to PostfixClearListener and Close to
 * PostfixDismissListener. Each of these holds this listener to reach the fragment and preference.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;

import com.cv.docscanner.R;

import unnamed.DocumentSyncHelper;

public final class PostfixPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final NewDocumentNameSettings.RenameSettingsFragment settingsFragment;

    public final Preference preference;

    public PostfixPreferenceClickListener(NewDocumentNameSettings.RenameSettingsFragment documentNameFragment, Preference preference) {
        this.settingsFragment = documentNameFragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        String postfixName = DocumentSyncHelper.getPostfixFolderName();
        NewDocumentNameSettings.RenameSettingsFragment documentNameFragment = this.settingsFragment;
        // The input is prepared before the dialog is built, since the dialog embeds the fragment's
        // dialogView instead of making its own.
        NewDocumentNameSettings.RenameSettingsFragment.prepareInput(documentNameFragment, postfixName);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(documentNameFragment.getActivity());
        dialogBuilder.title(R.string.postfix_name);
        dialogBuilder.customView(documentNameFragment.dialogView, false);
        dialogBuilder.positiveText(R.string.ok);
        dialogBuilder.onPositive(new PostfixSaveListener(this));
        dialogBuilder.negativeText(R.string.action_clear);
        // The clicked preference is passed on so Clear can blank its summary as well as the stored
        // value.
        dialogBuilder.onNegative(new PostfixClearListener(this, preference));
        dialogBuilder.neutralText(R.string.close);
        dialogBuilder.onNeutral(new PostfixDismissListener(this));
        dialogBuilder.show();
        // The keyboard is requested only after show, once the edit text belongs to a displayed
        // dialog.
        unnamed.DialogFlag.showKeyboard(documentNameFragment.editText);
        // Returning false leaves the click unconsumed for the preference framework.
        return false;
    }
}
