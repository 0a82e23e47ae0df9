package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.proApp.InAppActivity;
import com.cv.docscanner.proApp.PurchaseRestoreHelper;

import java.util.function.Consumer;

/**
 * Waits for the refresh that a manual restore started: closes the progress dialog, ends the
 * restore and tells the user what was found.
 */
public final class RestoreWaiter implements Consumer<PurchaseRestoreHelper.Result> {
    public final int kind;
    public final InAppActivity activity;
    public final Dialog progressDialog;

    public RestoreWaiter(int kind, InAppActivity activity, Dialog progressDialog) {
        this.kind = kind;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void accept(PurchaseRestoreHelper.Result result) {
        activity.restoreInProgress = false;
        try {
            progressDialog.dismiss();
        } catch (RuntimeException e) {
            // The window may already be gone with the activity.
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.refreshPurchaseState();
        int message;
        if (result == PurchaseRestoreHelper.Result.RESTORED) {
            message = R.string.purchase_restored_sucessfully;
        } else if (result == PurchaseRestoreHelper.Result.PENDING) {
            message = R.string.your_purchase_is_in_pending_state;
        } else {
            message = R.string.restored_not_sucessfully;
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
