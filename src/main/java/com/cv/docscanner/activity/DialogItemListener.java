package com.cv.docscanner.activity;

import unnamed.ItemSelectionCallback;

public final class DialogItemListener implements ItemSelectionCallback {

    /**
     * Ignores the chosen item and always returns false for every index.
     */
    @Override // unnamed.ItemSelectionCallback
    public final boolean onItemSelected(com.afollestad.materialdialogs.MaterialDialog dialog, int i) {
        return false;
    }
}
