package unnamed;

import android.app.ProgressDialog;

import com.cv.bellafen.cloudsystem.sync.DLPCallbackType;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;

/**
 * Shows one local backup, restore or delete run to the user: a progress dialog while it runs
 * (indeterminate until the number of documents is known), then a toast with the result. After a
 * success the follow-up action, when one was given, runs.
 */
public class ProgressCallback {
    public final LocalBackupManager manager;
    public final Runnable onSuccess;
    public DLPCallbackType callbackType;
    public ProgressDialogHelper progressDialog;
    public int total;
    public int done;
    public int backedUpCount;
    public int restoredCount;
    public int excludedCount;

    public ProgressCallback(LocalBackupManager manager, Runnable onSuccess) {
        this.manager = manager;
        this.onSuccess = onSuccess;
    }

    public void onStart() {
        manager.activity.runOnUiThread(() -> {
            // Only one dialog is shown even if the run is started twice.
            if (progressDialog == null) {
                progressDialog = new ProgressDialogHelper(manager.activity);
                progressDialog.indeterminate = true;
                // A bar from the start, as a shown spinner cannot turn into one: setTotal gives it the count.
                progressDialog.setStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.showCount = true;
                progressDialog.show();
            }
        });
    }

    /** The number of documents the run goes through; the dialog then counts them. */
    public void setTotal(int total) {
        this.total = total;
        manager.activity.runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.update(0, ResourceHelper.getString(R.string.please_wait), false);
                progressDialog.setMax(total);
            }
        });
    }

    public void onProgress() {
        done++;
        manager.activity.runOnUiThread(() -> {
            if (progressDialog != null) {
                progressDialog.increment();
            }
        });
    }

    public void onDocumentDone() {
        onProgress();
    }

    /** A null error ends the run quietly (a background run found another one running). */
    public void onError(Throwable error) {
        manager.activity.runOnUiThread(() -> {
            dismissDialog();
            if (error != null) {
                ToastHelper.showToast(manager.activity, ErrorLogger.log(error));
            }
        });
    }

    public void onComplete(Exception error) {
        if (error != null) {
            onError(error);
            return;
        }
        manager.activity.runOnUiThread(() -> {
            dismissDialog();
            ToastHelper.showToast(manager.activity, getMessage());
            if (onSuccess != null) {
                onSuccess.run();
            }
        });
    }

    public String getMessage() {
        if (callbackType == DLPCallbackType.RESTORE) {
            return String.format(ResourceHelper.getString(R.string.dlp_restore_success), restoredCount);
        }
        if (callbackType == DLPCallbackType.DELETE) {
            return ResourceHelper.getString(R.string.delete_success);
        }
        return ResourceHelper.getString(R.string.dlp_backup_done);
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
