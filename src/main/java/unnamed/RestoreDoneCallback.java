package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Kind 8: the step after LocalBackupManager.runRestoreSession's preview (RestorePreviewTask, on the
 * UI thread). The progress closes; an error, or no backup folder, ends the session. Otherwise the
 * preview text is shown for confirmation: OK restores the selected folder in the background
 * (restoreFromBackup) and DlpRestoreCallback finishes it; Cancel ends the session.
 */
public final class RestoreDoneCallback implements ValueMapper {
    public final LocalBackupManager manager;
    public final ProgressDialogHelper progress;
    public final ProgressCallback callback;
    public final int kind;

    public RestoreDoneCallback(LocalBackupManager manager, ProgressDialogHelper progress, ProgressCallback callback, int kind) {
        this.manager = manager;
        this.progress = progress;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object map(TaskResult result) {
        progress.dismiss();
        if (result.isFaulted() || result.getResult() == null) {
            manager.restoreRunning = false;
            callback.onError(result.getError());
            return null;
        }
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(manager.activity);
        dialog.content((String) result.getResult());
        dialog.positiveText(ModuleAppConfig.instance.getString(R.string.ok));
        dialog.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
        dialog.cancelable(false);
        dialog.onPositive((d, which) -> restore());
        dialog.onNegative((d, which) -> manager.restoreRunning = false);
        dialog.show();
        return null;
    }

    private void restore() {
        callback.onStart();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> manager.restoreFromBackup(manager.getSelectedFolder(), callback))
                .continueWith(done -> {
                    manager.restoreRunning = false;
                    return new DlpRestoreCallback(callback, 0).map(done);
                }, TaskResult.UI_THREAD_EXECUTOR);
    }
}
