/*
 * Handles taps on the cloud-sync user layout and picks its action from kind. Kind 0 asks the user
 * to turn on cloud sync and, if the layout holds an enable-sync callback, opens account selection.
 * Any other kind opens the system image picker for the layout's pick-image callback, but only
 * while auto sync is on. Both branches read the callbacks from the layout at click time, so
 * callbacks set after construction still take effect.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.CloudSyncDialogs;
import com.cv.bellafen.cloudsystem.CloudUserLayout;

public final class CloudClickListener implements View.OnClickListener {

    public final CloudUserLayout layout;
    public final int kind;

    public CloudClickListener(CloudUserLayout cloudUserLayout, int kind) {
        this.kind = kind;
        this.layout = cloudUserLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CloudUserLayout syncLayout = layout;
                // The toast shows even when no callback is set.
                Toast.makeText(syncLayout.hostContext.getApplicationContext(), R.string.enable_cloud_sync, Toast.LENGTH_SHORT).show();
                CloudSettingCallback syncCallback = syncLayout.enableSyncCallback;
                if (syncCallback != null) {
                    // The new callback reuses the same fragment with kind 4, and the dialog is
                    // shown over that fragment's activity.
                    CloudSyncDialogs.showAccountSelectionDialog(syncCallback.fragment.getActivity(), new CloudSettingCallback(syncCallback.fragment, 4));
                    return;
                }
                return;
            default:
                CloudUserLayout pickLayout = layout;
                CloudSettingCallback pickCallback = pickLayout.pickImageCallback;
                if (pickCallback != null) {
                    androidx.fragment.app.Fragment fragment = pickCallback.fragment;
                    if (DocumentSyncHelper.isAutoSyncEnabled()) {
                        // The fragment's onActivityResult must match request code 100 to receive
                        // the picked image.
                        fragment.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI), 100);
                        return;
                    } else {
                        // With sync off, only a toast is shown; a layout with no pick callback
                        // does nothing at all.
                        Toast.makeText(fragment.getActivity(), ModuleAppConfig.instance.getString(R.string.enable_cloud_sync), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
        }
    }
}
