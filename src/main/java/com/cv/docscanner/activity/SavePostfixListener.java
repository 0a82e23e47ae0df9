/*
 * Save callback for the postfix dialog. It reads the fragment's shared input field and stores the
 * text under POSTFIX_PDF_FOLDER_NAME. It then passes that text to the preference it was given and
 * refreshes the preview. Any exception in these steps is caught and shown as a long toast, so the
 * dialog callback never throws.
 */
package com.cv.docscanner.activity;

import android.widget.Toast;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.helper.AppHelper;
import com.cv.bellafen.common.helper.StringResources;

class SavePostfixListener implements MaterialDialog.SingleButtonCallback {
    final PdfRenameSettings.RenameSettingsFragment fragment;
    final Preference preference;

    SavePostfixListener(PdfRenameSettings.RenameSettingsFragment renameSettingsFragment, Preference preference) {
        this.fragment = renameSettingsFragment;
        this.preference = preference;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        try {
            // Every step sits in one try, so if an earlier step throws, the later ones do not run.
            fragment.keyboardHelper.hideKeyboard(fragment.inputEditText);
            // The text is stored exactly as typed, with no trimming; an empty field stores an
            // empty postfix, the same result as reset.
            String inputText = String.valueOf(fragment.inputEditText.getText());
            AppHelper.getInstance().getPrefs().putString("POSTFIX_PDF_FOLDER_NAME", inputText);
            preference.D0(inputText);
            fragment.updatePreview();

        } catch (NumberFormatException e) {
            // NumberFormatException gets its own message, and any other exception falls through to
            // the generic toast below.
            Toast.makeText(fragment.getActivity(),
                    StringResources.getString(2131952681),
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity(),
                    StringResources.getString(2131953940),
                    Toast.LENGTH_LONG).show();
        }
    }
}
