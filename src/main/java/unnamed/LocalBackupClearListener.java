/*
 * Clears the local backup in two stages. A preference click shows a confirm dialog whose button
 * callback is a new instance of this class, and the dialog click then runs the delete. The delete
 * starts at once when the selected backup folder is writable. Otherwise, or if the check throws,
 * the user is asked to pick the backup folder, and the same delete callback is passed along. The
 * callback is built around the fragment's backup-status refresh.
 */
package unnamed;

import androidx.preference.Preference;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.LocalBackupSettings;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.sync.DLPCallbackType;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;

public final class LocalBackupClearListener implements Preference.OnPreferenceClickListener, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    public final LocalBackupSettings.LocalBackupPreferenceFragment settings;
    public final LocalBackupManager syncClient;

    public LocalBackupClearListener(LocalBackupSettings.LocalBackupPreferenceFragment aVar, LocalBackupManager localBackupManager) {
        this.settings = aVar;
        this.syncClient = localBackupManager;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        this.syncClient.showConfirmDialog(ModuleAppConfig.instance.getString(R.string.local_backup_clear_confirm), new LocalBackupClearListener(this.settings, this.syncClient));
        // Returning false leaves the click unhandled, so the preference framework still processes
        // it.
        return false;
    }

    @Override // unnamed.DialogCallback3
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        Runnable settingsCallback = this.settings::refreshBackupStatus;
        LocalBackupManager localBackupManager = this.syncClient;
        ProgressCallback createCallback = localBackupManager.createCallback(DLPCallbackType.DELETE, settingsCallback);
        try {
            // A null folder throws here and a read-only folder returns false. Both cases fall
            // through to the folder-selection dialog below.
            if (localBackupManager.getSelectedFolder().canWrite()) {
                localBackupManager.startBackup(createCallback);
                return;
            }
        } catch (Exception unused) {
        }
        localBackupManager.showConfirmDialog(ModuleAppConfig.instance.getString(R.string.select_docs_scanner_backups_folder_to_clear), new BackupDialogListener(localBackupManager, createCallback, 3));
    }
}
