package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.FilterStrengthEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.views.SubFilterIntensityView;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/**
 * The sub-filter row's listeners: kind 0 the pre-click (a tap while a filter still runs is
 * refused, so the row keeps the page's preset selected), kind 1 the tap on a preset, kind 2 the
 * intensity view's strength choice.
 */
public final class FilterListener implements OnClickListener<IItem>, SubFilterIntensityView.OnFilterStrengthSelectedListener {
    public final SubFilterHelper helper;
    public final int kind;

    public FilterListener(SubFilterHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public boolean onClick(View view, IAdapter<IItem> adapter, IItem item, int position) {
        FilterPanel panel = (FilterPanel) helper.panel;
        if (kind == 0) {
            if (panel.host.filterController.loading) {
                Toast.makeText(panel.context, R.string.filter_in_progress, Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }
        return item instanceof SubFilterItem && helper.onItemSelected((SubFilterItem) item);
    }

    @Override
    public void onFilterStrengthSelected(FilterStrengthEnum strength) {
        ((FilterPanel) helper.panel).onStrengthSelected(strength);
    }
}
