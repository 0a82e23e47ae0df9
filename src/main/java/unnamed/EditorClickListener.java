/*
 * Handles clicks in the batch editor, with the int given to the constructor choosing among three
 * actions on the BatchEditorPresenter. Code 0 hides both panels, clears the active action's
 * selections, then saves all filters in the background and refreshes the activity's views. Code 1
 * asks the presenter to update. Any other code re-applies the current item's color filter, unless
 * filtering is still running.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.helper.BatchEditorHelper;
import com.cv.docscanner.model.AbstractDocFilterConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;

public final class EditorClickListener implements View.OnClickListener {
    public final BatchEditorPresenter target;
    public final int msgHandler;

    public EditorClickListener(BatchEditorPresenter batchEditorPresenter, int objectTotal) {
        this.msgHandler = objectTotal;
        this.target = batchEditorPresenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.msgHandler) {
            case 0:
                BatchEditorPresenter batchEditorPresenter = this.target;
                NewBatchEditorActivity newBatchEditorActivity = batchEditorPresenter.activity;
                // 8 is View.GONE, so both panels leave the layout rather than only turning
                // invisible.
                batchEditorPresenter.primaryPanel.setVisibility(8);
                batchEditorPresenter.secondaryPanel.setVisibility(8);
                // Clear every current selection before re-applying the filters.
                try {
                    DropAction current = batchEditorPresenter.listAdapter.getActiveAction();
                    if (current instanceof SelectionConfig) {
                        SelectionConfig selectionConfig = (SelectionConfig) current;
                        NodeSet selections = selectionConfig.getSelections();
                        MapIterator mapIterator = new MapIterator(selections);
                        while (mapIterator.hasNext()) {
                            // Each selected Integer key is deselected in turn, with the live
                            // iterator passed along to deselect.
                            selectionConfig.deselect((Integer) mapIterator.next(), mapIterator);
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                newBatchEditorActivity.filterController.saveAllInBackground(true, null);
                newBatchEditorActivity.refreshViews();
                return;
            case 1:
                this.target.update(true);
                return;
            default:
                NewBatchEditorActivity newBatchEditorActivity2 = this.target.activity;
                BatchEditorHelper batchEditorHelper2 = newBatchEditorActivity2.filterController;
                // While the filter controller reports loading, a short toast (duration 0 is
                // LENGTH_SHORT) is shown and the click is ignored; a null controller does not
                // block the click.
                if (batchEditorHelper2 != null && batchEditorHelper2.loading) {
                    Toast.makeText(newBatchEditorActivity2, R.string.filter_in_progress, 0).show();
                    return;
                }
                ItemHolder item = newBatchEditorActivity2.getCurrentItem();
                // With a color option chosen, its own filter config replaces the item's; without
                // one, the current config is kept.
                item.filterConfig = item.colorOption != null ? item.colorOption.getDocFilterConfig() : item.filterConfig;
                ColorOptionEnum colorOptionEnum = item.colorOption;
                if (colorOptionEnum != null) {
                    AbstractDocFilterConfig abstractDocFilterConfig = item.filterConfig;
                    // Stores the config under its color option key in filterConfigs, but only when
                    // both the option and the config are non-null.
                    if (abstractDocFilterConfig != null) {
                        item.filterConfigs.put(colorOptionEnum, abstractDocFilterConfig);
                    }
                }
                // The item is bound to the presenter before the filter is applied to it with the
                // chosen config.
                this.target.bindItem(item);
                this.target.applyFilter(item, item.filterConfig);
                return;
        }
    }
}
