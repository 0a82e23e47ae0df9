package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told the view holder found at a list position (DispatchTask2 kind 9 looks it up once the list
 * has laid out); not told when the position has no holder.
 */
public interface ViewHolderCallback {
    void onViewHolderFound(RecyclerView.ViewHolder holder);
}
