package unnamed;

import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.model.WaterMarkDataModel;

import java.util.List;

/**
 * "Delete" of the saved-watermark item menu (ActionHandler kind 20): the watermark's row leaves
 * watermark_data and the list, as the list's multi-delete does. When it was the watermark in use,
 * the watermark helper switches to the latest one still stored.
 */
public final class DeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {
    public final WatermarkItemMenu menu;
    public final WaterMarkItem item;
    public final boolean inUse;

    public DeleteConfirmCallback(WatermarkItemMenu menu, WaterMarkItem item, boolean inUse) {
        this.menu = menu;
        this.item = item;
        this.inUse = inUse;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        WatermarkHistoryFragment fragment = menu.host;
        CVDatabaseHandler db = CVDatabaseHandler.getInstance();
        int deleted = db.getWritableDatabase().delete("watermark_data", "id = ?", new String[]{String.valueOf(item.id)});
        if (deleted <= 0) {
            Toast.makeText(menu.activity, "Watermark could not be deleted.", Toast.LENGTH_SHORT).show();
            return;
        }
        int index = ((List) fragment.adapter.getAdapterItems()).indexOf(item);
        if (index != -1) {
            fragment.adapter.remove(index);
        }
        if (inUse && fragment.loader != null) {
            WaterMarkDataModel latest = db.getLatestWatermark();
            if (latest != null) {
                fragment.loader.applyWatermarkModel(latest);
            }
        }
    }
}
