package unnamed;

import android.content.Context;
import android.view.View;

import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.cv.bellafen.common.enums.PassportUnitEnum;

/**
 * The batch editor's passport-photo size state (BatchEditorActivity.menuController): the chosen
 * size that MultiCallbackAdapter2 hands to the photo editor (width x height), the list of saved
 * sizes (PassportPhotoItem rows) with the selected row, and the panel's header and overlay views.
 */
public final class PassportDialogState {
    public final BaseActivity activity;
    public final Context context;
    public float width;
    public float height;
    public FastItemAdapter adapter;
    public int selectedIndex;
    public View headerView;
    public View overlayView;
    /** The saved sizes list (shows adapter). */
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    public PassportDialogState(BatchEditorActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /** Takes a stored size as the chosen one: width and height in pixels at the given dpi (PassportUnitEnum name as unit). */
    public void applySize(int dpi, String unit, String width, String height) {
        PassportUnitEnum unitEnum = PassportUnitEnum.valueOf(unit);
        this.width = DocScannerUtils2.convertToPixels(unitEnum, Float.parseFloat(width), dpi);
        this.height = DocScannerUtils2.convertToPixels(unitEnum, Float.parseFloat(height), dpi);
    }
}
