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

    /**
     * Shows the saved passport sizes to pick from (the batch editor's
     * passport-photo mode): a tap makes a size the chosen one (applySize), Next hands it on
     * (callback.onBatchEditorFinished(true) opens the photo editor at that size), Cancel leaves
     * without editing (false). A row's delete icon is ActionItemHandler kind 6. The last chosen
     * row (selectedIndex) starts selected.
     */
    public void start(MultiCallbackAdapter2 callback) {
        java.util.ArrayList sizes = com.cv.bellafen.common.db.CVDatabaseHandler.getInstance().getPassportPhotoDimensions();
        adapter = new FastItemAdapter();
        adapter.withSelectable(true);
        adapter.set(sizes);
        adapter.withEventHook(new ActionItemHandler(this, 6));
        adapter.withOnClickListener((v, a, item, position) -> {
            choose(position);
            return true;
        });
        recyclerView = new androidx.recyclerview.widget.RecyclerView(context);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        if (DocScannerUtils2.isValidIndex(selectedIndex, sizes)) {
            choose(selectedIndex);
        }
        new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
                .title(com.cv.docscanner.R.string.passport_photo)
                .customView(recyclerView, false)
                .cancelable(false)
                .positiveText(com.cv.docscanner.R.string.next)
                .onPositive((dialog, which) -> callback.onBatchEditorFinished(true))
                .negativeText(com.cv.docscanner.R.string.cancel)
                .onNegative((dialog, which) -> callback.onBatchEditorFinished(false))
                .show();
    }

    /** The row at position becomes the chosen size, and the only selected row. */
    private void choose(int position) {
        java.util.List rows = adapter.getAdapterItems();
        PassportPhotoItem size = (PassportPhotoItem) rows.get(position);
        selectedIndex = position;
        applySize(size.dpi, size.unit, size.width, size.height);
        for (Object row : rows) {
            ((com.mikepenz.fastadapter.IItem) row).withSetSelected(row == size);
        }
        adapter.notifyAdapterDataSetChanged();
    }
}
