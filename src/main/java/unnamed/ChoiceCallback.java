package unnamed;

import android.app.Activity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.cloudsystem.sync.CONFLICT_MODE;
import com.cv.docscanner.model.SAFImportModel;

/**
 * The restore-conflict choice of ImportExportDialogs.showRestoreOptions (kind 28): item 0 keeps the
 * documents on the device, item 1 takes the backup's; the backup is then imported with that mode
 * in the background behind a progress dialog, and ProgressContinuation shows the result.
 */
public final class ChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
    public final int kind;
    public final SAFImportModel model;
    public final Activity activity;

    public ChoiceCallback(int kind, SAFImportModel model, Activity activity) {
        this.kind = kind;
        this.model = model;
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        final CONFLICT_MODE mode = which == 0 ? CONFLICT_MODE.KEEP_LOCAL : CONFLICT_MODE.KEEP_REMOTE;
        final ProgressDialogHelper progress = new ProgressDialogHelper(activity);
        progress.indeterminate = true;
        progress.show();
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> new BackupManager(null, 0).importBackup(model, mode))
                .continueWith(new ProgressContinuation(progress, activity, 2), TaskResult.UI_THREAD_EXECUTOR);
        return true;
    }
}
