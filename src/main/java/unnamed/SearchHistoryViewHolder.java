package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Holder of the search-history row: the count text, the info icon, the horizontal list of past
 * searches, and the view that takes the row's click.
 */
public class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public TextView countText;
    public IconicsImageView infoIcon;
    public View clickView;

    public SearchHistoryViewHolder(View view) {
        super(view);
        this.clickView = view;
    }
}
