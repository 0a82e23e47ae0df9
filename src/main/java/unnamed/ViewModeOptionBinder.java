/*
 * Click handler for view-mode option rows that makes the tapped option the selected one and
 * reports its mode. Clicks bind only to the radio button of ViewModeOptionModel holders;
 * getClickView returns null for other holders, so they get no hook.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.model.ViewModeOptionModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public final class ViewModeOptionBinder extends ViewHolderBinder {
    public final CopyTextHelper viewModeHelper;

    public final SelectionConfig selectionConfig;

    public ViewModeOptionBinder(CopyTextHelper copyTextHelper, SelectionConfig selectionConfig) {
        this.viewModeHelper = copyTextHelper;
        this.selectionConfig = selectionConfig;
    }

    @Override
    public final View getClickView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ViewModeOptionModel.ViewHolder) {
            return ((ViewModeOptionModel.ViewHolder) viewHolder).radioButton;
        }
        return null;
    }

    @Override
    public final void onClick(View view, int i, FastAdapter fastAdapter, IItem adapterItem) {
        ViewModeOptionModel viewModeOptionModel = (ViewModeOptionModel) adapterItem;
        // deselectAll runs before the tapped item is marked, so that mark is applied last and is
        // not undone.
        this.selectionConfig.deselectAll();
        viewModeOptionModel.withSetSelected(true);
        // The helper hears of the new mode only after the selection state has been updated.
        this.viewModeHelper.onViewModeSelected(viewModeOptionModel.viewMode);
    }
}
