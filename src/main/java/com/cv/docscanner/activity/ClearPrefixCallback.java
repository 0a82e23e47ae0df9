/*
 * Handles the neutral (Close) button of the prefix-name dialog. It runs the rename fragment's
 * commitEdit step for the listener's fragment, then dismisses the dialog, and writes no preference
 * itself.
 */
package com.cv.docscanner.activity;

import com.afollestad.materialdialogs.DialogAction;



public final class ClearPrefixCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final PrefixPreferenceClickListener owner;

    public ClearPrefixCallback(PrefixPreferenceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
        NewDocumentNameSettings.RenameSettingsFragment.commitEdit(this.owner.fragment);
        dialog.dismiss();
    }
}
