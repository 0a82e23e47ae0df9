package com.cv.bellafen.common.activity;

import unnamed.TaskRunnable;

/**
 * Selection callback that ignores the dialog and position and always returns false.
 */
public final class NoOpDialogSelectionListener implements TaskRunnable {
    @Override
    public final boolean onSelection(com.afollestad.materialdialogs.d dialog, int position) {
        return false;
    }
}
