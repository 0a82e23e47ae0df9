package com.cv.docscanner.activity;

import com.afollestad.materialdialogs.DialogAction;

import unnamed.DialogCallback3;

/**
 * Neutral action: resets the prefix input through the fragment and dismisses the dialog. The
 * stored prefix is not written here.
 */
public final class ClearPrefixCallback implements DialogCallback3 {
    public final PrefixPreferenceClickListener owner;

    public ClearPrefixCallback(PrefixPreferenceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
        NewDocumentNameSettings.DocumentNameFragment.clearPrefix(this.owner.fragment);
        dialog.dismiss();
    }
}
