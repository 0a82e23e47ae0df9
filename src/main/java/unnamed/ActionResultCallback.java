/*
 * Reacts to a finished background task that ran behind a progress dialog, in one of two modes
 * fixed by which constructor was used. Mode 0 handles a delete: on success it marks the activity
 * for refresh, posts a cloud-sync bus event and shows a long success toast; on a fault it shows a
 * short error toast. It then releases the items whatever the outcome. Mode 1 shows a success
 * screen built from the task's SuccessInfoModel, or a long error toast. Both modes dismiss the
 * dialog first and return null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.common.misc.UtilBusEvent;

import java.util.ArrayList;

public final class ActionResultCallback implements ValueMapper {
    public final int mode;
    public final com.afollestad.materialdialogs.MaterialDialog dialog;
    public final Activity activity;
    public final ArrayList items;

    public ActionResultCallback(com.afollestad.materialdialogs.MaterialDialog dialog, Activity activity, ArrayList items) {
        mode = 0;
        this.dialog = dialog;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Both constructors take the same parameter types in a different order, so swapping the item
     * and activity arguments selects the other mode.
     */
    public ActionResultCallback(com.afollestad.materialdialogs.MaterialDialog dialog, ArrayList items, Activity activity) {
        mode = 1;
        this.dialog = dialog;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final Object map(TaskResult it) {
        switch (this.mode) {
            case 0:
                DocScannerUtils2.dismissSafely(this.dialog);
                if (!it.isFaulted()) {
                    TextStyler.setRefreshNeeded(this.activity, true);
                    EventBus.getDefault().post(new UtilBusEvent.AutoAddCloudSync());
                    Context context = ModuleAppConfig.instance;
                    // The duration argument 1 is Toast.LENGTH_LONG and 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, context.getString(R.string.deleted_successfully), 1).show();
                } else {
                    String toast = ErrorLogger.getErrorMessage(it.getError());
                    Toast.makeText(ModuleAppConfig.instance, toast, 0).show();
                }

                // This runs after both branches, so the items are released on failure too.
                ObjectUtils.releaseAll(this.items);
                return null;
            default:
                DocScannerUtils2.dismissSafely(this.dialog);
                // An empty items list sends control to the error toast even when the task did not
                // fault.
                if (!it.isFaulted() && this.items.size() > 0) {
                    SuccessInfoModel info = (SuccessInfoModel) it.getResult();
                    ShareHelper.showSuccess(this.activity, info);
                } else {
                    String errorMessage = ErrorLogger.getErrorMessage(it.getError());
                    Toast.makeText(this.activity, errorMessage, 1).show();
                }

                return null;
        }
    }
}
