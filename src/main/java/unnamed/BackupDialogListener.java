package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.exceptions.DSException;

public final class BackupDialogListener implements MaterialDialog.SingleButtonCallback {

    public final int action;
    public final com.cv.bellafen.cloudsystem.sync.LocalBackupManager syncService;
    public final ProgressCallback callback;

    public BackupDialogListener(com.cv.bellafen.cloudsystem.sync.LocalBackupManager syncService, ProgressCallback callback, int i) {
        this.action = i;
        this.syncService = syncService;
        this.callback = callback;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {

        ProgressCallback callback = this.callback;

        com.cv.bellafen.cloudsystem.sync.LocalBackupManager syncService = this.syncService;

        switch (this.action) {

            case 0:

                // The flag is set only if no backup is running, so two taps cannot start
                // overlapping backups; the second one is reported as an error instead.
                if (!com.cv.bellafen.cloudsystem.sync.LocalBackupManager.backupRunning.compareAndSet(false, true)) {
                    callback.onError(new DSException(ModuleAppConfig.instance.getString(R.string.backup_is_already_running), false));
                } else {
                    TransferSession transferSession = TransferHelper.newSession();
                    callback.onStart();
                    // The finishing continuation runs on the UI executor, so the callback may
                    // touch views from there.
                    BackgroundTask task = new BackgroundTask(syncService, callback, transferSession, 7);
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, task).continueWith(new BackupTaskContinuation(callback, 0), TaskResult.UI_THREAD_EXECUTOR);
                }
                break;

            case 2:

                // After sign-in, a new listener runs with action 5, or 4 in the default branch,
                // which this switch sends to the default branch again.
                syncService.ensureSignedIn(syncService.activity, new BackupDialogListener(syncService, callback, 5));
                break;

            default:
                syncService.ensureSignedIn(syncService.activity, new BackupDialogListener(syncService, callback, 4));
        }
    }
}
