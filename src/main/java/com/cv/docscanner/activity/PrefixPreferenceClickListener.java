/*
 * Opens the prefix-name dialog when the preference is tapped. It loads the stored prefix into the
 * rename fragment's input and shows a dialog that embeds the fragment's dialogView. OK goes to
 * SavePrefixFolderCallback, Clear to ResetPrefixFolderCallback and Close to ClearPrefixCallback.
 * Each callback receives this listener, so it reaches the fragment and the stored preference
 * through its fields.
 */
package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;

import unnamed.AppUtils2;

public final class PrefixPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final NewDocumentNameSettings.RenameSettingsFragment fragment;
    public final Preference preference;

    public PrefixPreferenceClickListener(NewDocumentNameSettings.RenameSettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        String prefix = AppUtils2.prefixFolderName();

        NewDocumentNameSettings.RenameSettingsFragment settingsFragment = fragment;
        // Loads the current prefix before dialogView is embedded below and before editText is
        // focused.
        NewDocumentNameSettings.RenameSettingsFragment.prepareInput(settingsFragment, prefix);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(settingsFragment.getActivity());
        builder.title(R.string.prefix_name);
        builder.customView(settingsFragment.dialogView, false);
        // With cancelation and outside touches both off, the dialog closes only through one of its
        // three buttons.
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.negativeText(R.string.action_clear);
        builder.positiveText(R.string.ok);
        // The save and reset handlers get the clicked preference, so they can update its summary
        // as well as the stored one.
        builder.onPositive(new SavePrefixFolderCallback(this, preference));
        builder.onNegative(new ResetPrefixFolderCallback(this, preference));
        builder.neutralText(R.string.close);
        builder.onNeutral(new ClearPrefixCallback(this));
        builder.show();

        unnamed.DialogFlag.showKeyboard(settingsFragment.editText);
        // Returning false reports the click as not handled, so the Preference's default click
        // handling still runs.
        return false;
    }
}
