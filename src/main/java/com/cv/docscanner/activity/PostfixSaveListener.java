/*
 * Handles the OK button of the postfix dialog. It commits the edit, and when the text field is
 * non-empty it stores that text as POSTFIX_FOLDER_NAME, shows it as the preference summary and
 * refreshes the preview.
 */
package com.cv.docscanner.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;


public final class PostfixSaveListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final PostfixPreferenceClickListener owner;

    public PostfixSaveListener(PostfixPreferenceClickListener postfixPreferenceClickListener) {
        this.owner = postfixPreferenceClickListener;
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        PostfixPreferenceClickListener postfixPreferenceClickListener = this.owner;
        NewDocumentNameSettings.RenameSettingsFragment documentNameFragment = postfixPreferenceClickListener.settingsFragment;
        try {
            NewDocumentNameSettings.RenameSettingsFragment.commitEdit(documentNameFragment);
            // Empty input leaves the saved postfix and summary unchanged; only the Clear button
            // empties them.
            if (!TextUtils.isEmpty(documentNameFragment.editText.getText())) {
                // String.valueOf turns the field's text into a plain String before it is stored.
                String postfix = String.valueOf(documentNameFragment.editText.getText());
                ModuleAppConfig.instance.getPreferenceHelper().putString("POSTFIX_FOLDER_NAME", postfix);
                postfixPreferenceClickListener.preference.setSummary(postfix);
                documentNameFragment.updatePreviewFolderName();
            }
        } catch (NumberFormatException ignored) {
            // A NumberFormatException shows an invalid-value toast; any other exception shows a
            // generic unable-to-process toast. Neither is rethrown, so the button action always
            // returns normally.
            Toast.makeText(documentNameFragment.getActivity(), ModuleAppConfig.instance.getString(R.string.invalid_value), Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
            Toast.makeText(documentNameFragment.getActivity(), ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_LONG).show();
        }
    }
}
