/*
 * Handles a dialog button click in one of three modes chosen by the action field. Action 0 reads
 * the dialog's selected list index and opens CloudLoginActivity with a CLOUD_SELECTED extra naming
 * the chosen cloud. Action 1 stores KEEP_LOCAL as the current sync conflict mode and starts a
 * manual sync. Any other action stores KEEP_REMOTE and then does the same. The stored context is
 * used both to start the activity and to show toasts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudLoginActivity;
import com.cv.bellafen.cloudsystem.sync.CONFLICT_MODE;
import com.cv.bellafen.cloudsystem.sync.SyncScheduler;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.SType;

import java.util.ArrayList;

public final class CloudDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final int action;
    public final Context context;

    public CloudDialogCallback(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        int action = this.action;
        Context context = this.context;
        switch (action) {
            case 0: {
                int selectedIndex = dialog.getSelectedIndex();
                // A negative index falls through to the toast in the else branch, so no activity
                // is started.
                if (selectedIndex >= 0) {
                    Intent intent = new Intent(context, CloudLoginActivity.class);
                    if (selectedIndex == 0) {
                        intent.putExtra("CLOUD_SELECTED", "GOOGLE_DRIVE");
                        context.startActivity(intent);
                    } else if (selectedIndex == 1) {
                        intent.putExtra("CLOUD_SELECTED", "DROP_BOX");
                        context.startActivity(intent);
                    } else if (selectedIndex == 2) {
                        // Counts the stored cloud connections of type ONE_DRIVE. When one already
                        // exists, the user gets a toast asking them to log out of it, so this path
                        // never starts a second OneDrive login.
                        int oneDriveCount = 0;
                        for (CloudAccount account : (ArrayList<CloudAccount>) CVDatabaseHandler.getInstance().getCloudConnections()) {
                            if (account.type == SType.ONE_DRIVE) {
                                oneDriveCount++;
                            }
                        }

                        if (oneDriveCount > 0) {
                            ToastHelper.showToast(ModuleAppConfig.instance, R.string.logout_existing_account_info, context, 0);
                        } else {
                            intent.putExtra("CLOUD_SELECTED", "ONE_DRIVE");
                            context.startActivity(intent);
                        }
                    } else if (selectedIndex == 3) {
                        intent.putExtra("CLOUD_SELECTED", "BOX_DRIVE");
                        context.startActivity(intent);
                    }
                } else {
                    Toast.makeText(context, R.string.pls_select_cloud_storage, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1:
                // Resets the flag before syncing so a later conflict can show the dialog again.
                // The mode is written to preferences before runManualSync is called, so it is
                // already stored when the sync starts.
                SyncErrorDialogs.conflictDialogShown = false;
                ModuleAppConfig.instance.getPreferenceHelper().putString("CURRENT_SYNC_CONFLICT_MODE", CONFLICT_MODE.KEEP_LOCAL.name());
                SyncScheduler.runManualSync(context, false);
                return;
            // Every action value other than 0 and 1 lands here and keeps the remote copy.
            default:
                SyncErrorDialogs.conflictDialogShown = false;
                ModuleAppConfig.instance.getPreferenceHelper().putString("CURRENT_SYNC_CONFLICT_MODE", CONFLICT_MODE.KEEP_REMOTE.name());
                SyncScheduler.runManualSync(context, false);
                return;
        }
    }
}
