/*
 * Single-choice list callback for a material dialog that acts on nothing selected.
 */
package com.cv.docscanner.activity;

import com.afollestad.materialdialogs.MaterialDialog;

public final class DialogItemListener implements MaterialDialog.ListCallbackSingleChoice {

    @Override
    public final boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, android.view.View itemView, int which, CharSequence text) {
        // Returns false for every item, whatever index or text was chosen.
        return false;
    }
}
