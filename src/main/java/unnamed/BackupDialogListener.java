/*
 * Handles a button press on a Material dialog by acting on an integer code fixed at construction,
 * using the shared backup manager and progress callback it was given. Code 0 starts a backup. Code
 * 2 and every other code open a folder picker, handing it a new listener of this class that
 * carries code 5 or 4 with the same manager and callback.
 */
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

    public BackupDialogListener(com.cv.bellafen.cloudsystem.sync.LocalBackupManager syncService, ProgressCallback callback, int action) {
        this.action = action;
        this.syncService = syncService;
        this.callback = callback;
    }

    /**
     * The dialog and the pressed button are ignored, so only the stored action decides what
     * happens.
     */
    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {

        ProgressCallback callback = this.callback;

        com.cv.bellafen.cloudsystem.sync.LocalBackupManager syncService = this.syncService;

        switch (this.action) {

            case 0:

                // runBackup sets the running flag only if no backup is running, so two taps cannot
                // start overlapping backups; the second one is reported as an error instead.
                syncService.runBackup(true, callback);
                break;

            case 2:

                syncService.openFolderPicker(syncService.activity, new BackupDialogListener(syncService, callback, 5));
                break;

            default:
                // Every code other than 0 and 2, including 4 and 5 themselves, lands here and
                // opens the picker with a listener carrying 4.
                syncService.openFolderPicker(syncService.activity, new BackupDialogListener(syncService, callback, 4));
        }
    }
}
