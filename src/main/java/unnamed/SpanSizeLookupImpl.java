package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;

/**
 * Grid cells of the document and page lists (BannerFetchCallback's layout manager; kind 0 the
 * two-column list of tablets and landscape screens, kind 1 the grid layouts): a section header row
 * takes the whole row, every other item one cell.
 */
public final class SpanSizeLookupImpl extends GridLayoutManager.SpanSizeLookup {
    public final BannerFetchCallback owner;
    public final GridLayoutManager manager;
    public final int kind;

    public SpanSizeLookupImpl(BannerFetchCallback owner, GridLayoutManager manager, int kind) {
        this.owner = owner;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) owner.owner;
        if (adapter instanceof FastAdapter) {
            Object item = ((FastAdapter) adapter).getItem(position);
            if (item instanceof SectionHeaderItem || item instanceof HeaderItem) {
                return manager.getSpanCount();
            }
        }
        return 1;
    }
}
