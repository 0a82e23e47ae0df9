/*
 * Single-choice list callback that returns false for every selection, which material-dialogs takes
 * as refusing the choice.
 */
package com.cv.bellafen.common.activity;

import com.afollestad.materialdialogs.MaterialDialog;

public final class NoOpDialogSelectionListener implements MaterialDialog.ListCallbackSingleChoice {
    @Override
    public final boolean onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
        return false;
    }
}
