package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.SubFilterUIItemEnum;
import com.cv.docscanner.views.SubFilterIntensityView;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

/**
 * The filter panel's sub-filter row (SubFilterCatalog's presets of the chosen filter) and its
 * intensity view. itemSpacingDp is the gap between presets; settingsOpen is whether the
 * adjustment area starts open.
 */
public final class SubFilterHelper {
    public final int itemSpacingDp;
    public boolean settingsOpen;
    /** The FilterPanel the row belongs to. */
    public Object panel;
    /** The row's RecyclerView. */
    public Object recyclerView;
    /** The SubFilterIntensityView, or null when the layout has none. */
    public Object intensityView;
    /** The row's FastItemAdapter and its SelectExtension. */
    public Object adapter;
    public Object options;
    private boolean spaced;

    public SubFilterHelper(int itemSpacingDp, boolean settingsOpen) {
        this.itemSpacingDp = itemSpacingDp;
        this.settingsOpen = settingsOpen;
    }

    /** Lists the presets of option; the row hides for a filter that cannot be adjusted. */
    public void show(ColorOptionEnum option) {
        RecyclerView list = (RecyclerView) recyclerView;
        if (list == null || adapter == null) {
            return;
        }
        if (!spaced) {
            spaced = true;
            int gap = DocUtils.dpToPx(itemSpacingDp, list.getContext()) / 2;
            list.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(gap, 0, gap, 0);
                }
            });
        }
        java.util.ArrayList<SubFilterItem> items = SubFilterCatalog.forMode(option);
        ((FastItemAdapter) adapter).set(items);
        list.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        FilterPanel filterPanel = (FilterPanel) panel;
        if (filterPanel.seekbarLayout != null) {
            filterPanel.seekbarLayout.setVisibility(settingsOpen && !items.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (intensityView != null) {
            ((SubFilterIntensityView) intensityView).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** A preset tap: SETTING opens or closes the adjustment area, a strength re-applies the filter. */
    public boolean onItemSelected(SubFilterItem item) {
        FilterPanel filterPanel = (FilterPanel) panel;
        if (item.itemType == SubFilterUIItemEnum.SETTING) {
            settingsOpen = !settingsOpen;
            filterPanel.toggleSettings();
            return true;
        }
        if (item.filterStrength != null) {
            return filterPanel.onStrengthSelected(item.filterStrength);
        }
        return false;
    }
}
