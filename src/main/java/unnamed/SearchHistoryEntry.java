/*
 * A FastAdapter item for one past search. The adapter inflates search_history_entry, and
 * getViewHolder wires the holder's text view. Each bind writes text into it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One recent search text in the search section's row (SearchHistoryItem); tapping it searches
 * that text again (ActionItemHandler kind 12, on SearchHistoryViewHolder.clickView).
 */
public final class SearchHistoryEntry extends AbstractItem<SearchHistoryEntry, SearchHistoryViewHolder> {
    public String text;

    @Override
    public int getType() {
        // The text view's id doubles as the item type, so the adapter gives all entries one view
        // type.
        return R.id.search_history_text;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.search_history_entry;
    }

    @Override
    public SearchHistoryViewHolder getViewHolder(View view) {
        SearchHistoryViewHolder holder = new SearchHistoryViewHolder(view);
        // The past-search text is shown through the holder's countText field.
        holder.countText = view.findViewById(R.id.search_history_text);
        return holder;
    }

    @Override
    public void bindView(SearchHistoryViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.countText.setText(text);
    }
}
