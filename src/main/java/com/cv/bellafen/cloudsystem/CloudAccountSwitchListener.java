/*
 * Handles a click in a confirmation dialog by starting work for one cloud account: it shows a
 * progress dialog, runs an AccountTask built with kind 1 on the background executor, and then
 * continues on the UI thread executor with a ResultCallback2 that is given the progress dialog,
 * activity and settings fragment.
 */
package com.cv.bellafen.cloudsystem;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import unnamed.AccountTask;
import unnamed.CloudAccount;
import unnamed.DocScannerUtils2;
import unnamed.ResultCallback2;
import unnamed.TaskResult;

public final class CloudAccountSwitchListener implements DialogInterface.OnClickListener {
    public final CloudAccount account;
    public final CloudSyncSetting.SettingsFragment setting;
    public final FragmentActivity activity;

    public CloudAccountSwitchListener(CloudAccount account, CloudSyncSetting.SettingsFragment setting, FragmentActivity activity) {
        this.account = account;
        this.setting = setting;
        this.activity = activity;
    }

    /**
     * Both arguments are ignored, so every button wired to this listener starts the same task.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final d dialogAsync = DocScannerUtils2.showProgressDialog(activity);
        final AccountTask task = new AccountTask(1, account, activity);
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task).continueWith(new ResultCallback2(dialogAsync, activity, setting, 2), TaskResult.UI_THREAD_EXECUTOR);
    }
}
