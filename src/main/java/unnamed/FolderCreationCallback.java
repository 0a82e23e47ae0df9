/*
 * Runs the confirmed test-data generation in a fixed order: the confirmation dialog closes, a
 * loading dialog opens, the generator runs on the background executor, and its continuation runs
 * on the UI thread. That continuation first closes the loading dialog, then either reports the
 * failure or refreshes the home list.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.misc.UtilBusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The "continue" button of the internal settings' test-data confirmation
 * (InternalSettingsActivity.SettingsFragment.showFolderCreationConfirm): creates the counted folders,
 * documents and pages with DummyDataGenerator off the UI thread behind a loading dialog, then
 * reloads the home list (or shows the failure).
 */
public final class FolderCreationCallback implements MaterialDialog.SingleButtonCallback {
    public final int folderCount;
    public final int documentCount;
    public final int pageCount;
    public final Activity activity;
    public final String fileType;

    public FolderCreationCallback(int folderCount, int documentCount, int pageCount, Activity activity, String fileType) {
        this.folderCount = folderCount;
        this.documentCount = documentCount;
        this.pageCount = pageCount;
        this.activity = activity;
        this.fileType = fileType;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        final MaterialDialog loading = DocScannerUtils2.showLoadingDialog(activity);
        // The continuation is scheduled on the UI executor because it dismisses a dialog, shows a
        // toast and posts the refresh.
        TaskResult.call(TaskResult.BACKGROUND_EXECUTOR,
                        new DummyDataGenerator(fileType, folderCount, documentCount, pageCount))
                .continueWith(result -> {
                    // The null check guards the dismiss; the rest of the continuation runs whether
                    // or not a loading dialog exists.
                    if (loading != null) {
                        loading.dismiss();
                    }
                    if (result.isFaulted()) {
                        // The toast shows whatever text ErrorLogger.log returns for the task's
                        // error.
                        Toast.makeText(activity, ErrorLogger.log(result.getError()), Toast.LENGTH_SHORT).show();
                    } else {
                        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
                    }
                    // The continuation yields no value; returning null just completes it.
                    return null;
                }, TaskResult.UI_THREAD_EXECUTOR);
    }
}
