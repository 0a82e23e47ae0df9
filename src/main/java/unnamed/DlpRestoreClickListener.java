/*
 * Click listener for the DLP restore view, where the type given at construction picks the action.
 * Types 0 and 1 both prepare a RESTORE sync request through the owning AppMainActivity's
 * dlpSyncManager and enqueue it. Any other type hides the view and records the time of the last
 * restore check in preferences.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.cloudsystem.sync.DLPCallbackType;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

public final class DlpRestoreClickListener implements View.OnClickListener {
    /**
     * The values 0 and 1 lead to the same restore path; every other value takes the
     * hide-and-record path.
     */
    public final int type;

    public final DlpRestoreView owner;

    public DlpRestoreClickListener(DlpRestoreView view, int type) {
        this.type = type;
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {

        int type = this.type;
        DlpRestoreView view = this.owner;
        AppMainActivity activity;
        switch (type) {
            case 0:
                activity = (AppMainActivity) view.activity;
                // When the view has no activity, no request is prepared or queued.
                if (activity != null) {
                    // The request is tied to a DispatchRunnable of kind 1 for this view, and only
                    // then is it handed to enqueue.
                    DlpSyncRequest request = activity.dlpSyncManager.prepareRequest(DLPCallbackType.RESTORE, new DispatchRunnable(view, 1));
                    ((AppMainActivity) view.activity).dlpSyncManager.enqueue(request);
                }
                return;
            case 1:
                activity = (AppMainActivity) view.activity;
                if (activity != null) {
                    DlpSyncRequest request = activity.dlpSyncManager.prepareRequest(DLPCallbackType.RESTORE, new DispatchRunnable(view, 1));
                    ((AppMainActivity) view.activity).dlpSyncManager.enqueue(request);
                }
                return;
            default:
                // The value 8 is View.GONE, so the view takes no layout space after this.
                view.setVisibility(8);
                // Stores the current wall-clock time in milliseconds under this key.
                ModuleAppConfig.instance.getPreferenceHelper().putLong("DLP_LAST_CHECK_FOR_RESTORE", System.currentTimeMillis());
        }
    }
}
