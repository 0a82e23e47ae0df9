package com.cv.docscanner.activity;

import androidx.preference.Preference;

import com.cv.docscanner.R;

import unnamed.DocNameHolder;
import unnamed.k68;
import unnamed.qi6;

/**
 * Opens the postfix-name dialog with the input prefilled from the current stored value.
 */
public final class PostfixPreferenceClickListener implements k68 {
    public final NewDocumentNameSettings.DocumentNameFragment settingsFragment;

    public final Preference preference;

    public PostfixPreferenceClickListener(NewDocumentNameSettings.DocumentNameFragment documentNameFragment, Preference preference) {
        this.settingsFragment = documentNameFragment;
        this.preference = preference;
    }

    @Override
    public final boolean m(Preference preference) {
        String postfixName = DocNameHolder.getPostfixFolderName();
        NewDocumentNameSettings.DocumentNameFragment documentNameFragment = this.settingsFragment;
        NewDocumentNameSettings.DocumentNameFragment.setInputText(documentNameFragment, postfixName);
        qi6 dialogBuilder = new qi6(documentNameFragment.getActivity());
        dialogBuilder.m(R.string.postfix_name);
        dialogBuilder.d(documentNameFragment.inputView, false);
        dialogBuilder.j(R.string.ok);
        // Dialog buttons: OK saves, the clear button empties the value, and close only dismisses.
        dialogBuilder.v = new PostfixSaveListener(this);
        dialogBuilder.h(R.string.action_clear);
        dialogBuilder.w = new PostfixClearListener(this, preference);
        dialogBuilder.i(R.string.close);
        dialogBuilder.x = new PostfixDismissListener(this);
        dialogBuilder.l();
        NewDocumentNameSettings.DocumentNameFragment.updateInputState(documentNameFragment);
        // Returning false leaves the click to the default preference handling.
        return false;
    }
}
