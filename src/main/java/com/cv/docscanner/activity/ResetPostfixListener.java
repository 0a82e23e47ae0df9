/*
 * Reset callback for the postfix dialog: it hides the keyboard and stores an empty postfix under
 * POSTFIX_PDF_FOLDER_NAME. It then passes an empty string to both preferences it holds and
 * refreshes the fragment's preview.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.helper.AppHelper;

class ResetPostfixListener implements MaterialDialog.SingleButtonCallback {
    final PdfRenameSettings.RenameSettingsFragment fragment;
    final Preference primary;
    final Preference secondary;

    /**
     * pdfPreview becomes primary and preference becomes secondary; both are treated the same, so
     * their order has no effect.
     */
    ResetPostfixListener(PdfRenameSettings.RenameSettingsFragment renameSettingsFragment, Preference pdfPreview, Preference preference) {
        this.fragment = renameSettingsFragment;
        this.primary = pdfPreview;
        this.secondary = preference;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        fragment.keyboardHelper.hideKeyboard(fragment.inputEditText);
        AppHelper.getInstance().getPrefs().putString("POSTFIX_PDF_FOLDER_NAME", "");
        primary.D0("");
        secondary.D0("");
        fragment.updatePreview();
    }
}
