/*
 * Shows the text of a finished string task in a dialog that a back press or an outside tap can
 * close. Its positive button carries the copy label and gets an ActionHandler2 built from code 5,
 * this listener and that text.
 */
package com.cv.bellafen.common.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import unnamed.ActionHandler2;

public final class CopyResultDialogListener implements OnCompleteListener<String> {
    public final InternalSettingsActivity.SettingsFragment fragment;

    public CopyResultDialogListener(InternalSettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task<String> completedTask) {
        // A failed task stops here, before getResult, which would throw for it.
        if (!completedTask.isSuccessful()) {
            return;
        }
        final String result = completedTask.getResult();
        new MaterialDialog.Builder(fragment.getActivity()).content(result).cancelable(true).canceledOnTouchOutside(true).
                positiveText(ModuleAppConfig.instance.getString(R.string.copy)).onPositive(new ActionHandler2(5, this, result)).show();
    }
}
