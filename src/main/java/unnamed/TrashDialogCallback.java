package unnamed;

import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.trash.TrashActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * UI-thread continuation of the trash screen's background work (kind 0
 * follows "empty trash", SupplierTask kind 24): closes the loading dialog and reloads the lists.
 */
public final class TrashDialogCallback implements ValueMapper {
    public final TrashActivity activity;
    public final MaterialDialog dialog;
    public final int kind;

    public TrashDialogCallback(TrashActivity activity, MaterialDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object map(TaskResult result) {
        DocScannerUtils2.dismissSafely(dialog);
        if (result.isFaulted()) {
            Toast.makeText(activity, ErrorLogger.log(result.getError()), Toast.LENGTH_SHORT).show();
        }
        // Items deleted before a failure are gone too, so both screens reload either way.
        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
        activity.refreshList();
        return null;
    }
}
