/*
 * Handles the Close button of the postfix dialog: it commits the pending edit through the rename
 * settings fragment, then dismisses the dialog without writing the postfix preference.
 */
package com.cv.docscanner.activity;

import com.afollestad.materialdialogs.DialogAction;


public final class PostfixDismissListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final PostfixPreferenceClickListener owner;

    public PostfixDismissListener(PostfixPreferenceClickListener postfixPreferenceClickListener) {
        this.owner = postfixPreferenceClickListener;
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        NewDocumentNameSettings.RenameSettingsFragment.commitEdit(this.owner.settingsFragment);
        dialog.dismiss();
    }
}
