/*
 * Handles the OK button of the prefix-name dialog. After the fragment's commitEdit step, a
 * non-empty input is stored under PREFIX_FOLDER_NAME, shown as the clicked preference's summary,
 * and used to refresh the preview name. Failures are reported as a long toast instead of being
 * thrown.
 */
package com.cv.docscanner.activity;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;



public final class SavePrefixFolderCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final PrefixPreferenceClickListener fragment;
    public final Preference preference;

    public SavePrefixFolderCallback(PrefixPreferenceClickListener fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {

        NewDocumentNameSettings.RenameSettingsFragment settingsFragment = fragment.fragment;

        try {
            // commitEdit runs even when the field is empty, matching the Close and Clear handlers.
            NewDocumentNameSettings.RenameSettingsFragment.commitEdit(settingsFragment);
            // An empty field changes nothing; clearing the prefix is left to the Clear button's
            // handler.
            if (!TextUtils.isEmpty(settingsFragment.editText.getText())) {
                String prefix = String.valueOf(settingsFragment.editText.getText());
                ModuleAppConfig.instance.getPreferenceHelper().putString("PREFIX_FOLDER_NAME", prefix);
                // Only the clicked preference's summary is set here, while the reset handler also
                // clears the listener's own preference.
                this.preference.setSummary(prefix);
                settingsFragment.updatePreviewFolderName();
            }
        } catch (NumberFormatException ignored) {
            Toast.makeText(settingsFragment.getActivity(), ModuleAppConfig.instance.getString(R.string.invalid_value), Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
            Toast.makeText(settingsFragment.getActivity(), ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_LONG).show();
        }
    }
}
