package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;

/**
 * Span sizes of the main screen's grid (AppHelperHub.updateLayoutManager / createLayoutManager):
 * section headers take the whole row, every other item one cell. The same rule as
 * SpanSizeLookupImpl, for the list whose adapter AppHelperHub keeps in `second`.
 */
public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final AppHelperHub owner;
    public final GridLayoutManager manager;
    public final int kind;

    public SpanLookup(AppHelperHub owner, GridLayoutManager manager, int kind) {
        this.owner = owner;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) owner.second;
        if (adapter instanceof FastAdapter) {
            Object item = ((FastAdapter) adapter).getItem(position);
            if (item instanceof SectionHeaderItem || item instanceof HeaderItem) {
                return manager.getSpanCount();
            }
        }
        return 1;
    }
}
