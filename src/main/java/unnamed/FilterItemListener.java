package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.model.FilterBatchModel;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/**
 * The filter list's listeners: kind 0 the pre-click (refused while a filter still runs), kind 1
 * the tap, which applies the filter to the current page.
 */
public final class FilterItemListener implements OnClickListener<IItem> {
    public final FilterPanel panel;
    public final int kind;

    public FilterItemListener(FilterPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public boolean onClick(View view, IAdapter<IItem> adapter, IItem item, int position) {
        if (kind == 0) {
            if (panel.host.filterController.loading) {
                Toast.makeText(panel.context, R.string.filter_in_progress, Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }
        return item instanceof FilterBatchModel && panel.onFilterSelected((FilterBatchModel) item);
    }
}
