package com.cv.docscanner.activity;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;



/**
 * Positive action of the prefix dialog: it stores the typed prefix when the input is not empty.
 */
public final class SavePrefixFolderCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final PrefixPreferenceClickListener fragment;
    public final Preference preference;

    public SavePrefixFolderCallback(PrefixPreferenceClickListener fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dVar, DialogAction dialogAction) {

        NewDocumentNameSettings.RenameSettingsFragment b = fragment.fragment;

        try {
            NewDocumentNameSettings.RenameSettingsFragment.commitEdit(b);
            // Empty input changes neither the stored prefix nor the summary. Whitespace-only text
            // counts as non-empty and is stored as typed.
            if (!TextUtils.isEmpty(b.editText.getText())) {
                String replicateMode = String.valueOf(b.editText.getText());
                ModuleAppConfig.instance.getPreferenceHelper().putString("PREFIX_FOLDER_NAME", replicateMode);
                this.preference.setSummary(replicateMode);
                b.updatePreviewFolderName();
            }
        } catch (NumberFormatException unused) {
            Toast.makeText(b.getActivity(), ModuleAppConfig.instance.getString(R.string.invalid_value), 1).show();
        } catch (Exception unused2) {
            Toast.makeText(b.getActivity(), ModuleAppConfig.instance.getString(R.string.unable_to_process_request), 1).show();
        }
    }
}
