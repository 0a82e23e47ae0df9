/*
 * Dialog button callback for the local backup settings screen: a click starts a restore through
 * the screen's backup manager, and onComplete refreshes the backup status shown by the screen's
 * preference fragment.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.activity.LocalBackupSettings;
import com.cv.bellafen.cloudsystem.sync.DLPCallbackType;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;

public final class RestoreConfirmListener implements MaterialDialog.SingleButtonCallback {
    
    public RestoreConfirmListener(LocalBackupSettings settings) {
        this.settings = settings;
    }
    
    public void onComplete() {
        // The settings screen's preference fragment shows the backup status; it is refreshed.
        androidx.fragment.app.Fragment fragment = settings.getSupportFragmentManager().findFragmentById(com.cv.docscanner.R.id.content_import_and_export);
        // The container may hold another fragment or none, so the type check guards the refresh.
        if (fragment instanceof LocalBackupSettings.LocalBackupPreferenceFragment) {
            ((LocalBackupSettings.LocalBackupPreferenceFragment) fragment).refreshBackupStatus();
        }
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        LocalBackupManager backupManager = this.settings.backupManager;
        // The callback is built for the RESTORE type with no extra argument.
        backupManager.startRestore(backupManager.createCallback(DLPCallbackType.RESTORE, null));
    }

    public final LocalBackupSettings settings;
}
