/*
 * A one-row header for search results that shows a count. bindView reads resultCount only when the
 * row is bound, so a new count given to setResultCount shows after the row is bound again;
 * refresh() hands the row to the SearchManager for that.
 */
package com.cv.docscanner.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * The first row of the search results: how many results the last search found.
 */
public class SearchCountItem extends AbstractItem<SearchCountItem, SearchCountItem.ViewHolder> {
    public final SearchManager manager;
    public int resultCount;

    public SearchCountItem(SearchManager manager) {
        this.manager = manager;
        // The count row is not selectable, so the adapter's selection never picks it.
        withSelectable(false);
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    /** Redraws the row where it is shown. */
    public void refresh() {
        manager.refreshItem(this);
    }

    @Override
    public int getType() {
        // The id resource acts as the view type, so this row's holders are reused only for rows of
        // this kind.
        return R.id.search_count_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.search_count_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The count fills the string resource's format argument; with resultCount 3, the text is
        // that resource formatted with 3.
        holder.countText.setText(holder.itemView.getContext().getString(R.string.search_results_count, resultCount));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView countText;

        public ViewHolder(View view) {
            super(view);
            countText = view.findViewById(R.id.search_count_txt);
        }
    }
}
