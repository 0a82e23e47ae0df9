/*
 * Callback for the prefix dialog that closes it without saving: it hides the soft keyboard from
 * the fragment's shared input field, then dismisses the dialog, and no preference is written.
 */
package com.cv.docscanner.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissPrefixDialogListener implements MaterialDialog.SingleButtonCallback {
    final PdfRenameSettings.RenameSettingsFragment fragment;

    DismissPrefixDialogListener(PdfRenameSettings.RenameSettingsFragment renameSettingsFragment) {
        this.fragment = renameSettingsFragment;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        fragment.keyboardHelper.hideKeyboard(fragment.inputEditText);
        dialog.dismiss();
    }
}
