package com.cv.docscanner.activity;

import com.afollestad.materialdialogs.DialogAction;

import unnamed.ti6;

/**
 * Close button handler for the postfix dialog: it refreshes the input state and dismisses without
 * saving.
 */
public final class PostfixDismissListener implements ti6 {
    public final PostfixPreferenceClickListener owner;

    public PostfixDismissListener(PostfixPreferenceClickListener postfixPreferenceClickListener) {
        this.owner = postfixPreferenceClickListener;
    }

    @Override
    public final void v(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        NewDocumentNameSettings.DocumentNameFragment.updateInputState(this.owner.settingsFragment);
        dialog.dismiss();
    }
}
