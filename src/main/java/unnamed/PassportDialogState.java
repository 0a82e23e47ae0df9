package unnamed;

import android.content.Context;
import android.view.View;

import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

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

    public PassportDialogState(BatchEditorActivity activity) {
        this.activity = activity;
        this.context = activity;
    }
}
