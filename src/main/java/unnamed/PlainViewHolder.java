/*
 * RecyclerView holder that only keeps the item view and adds no fields or binding logic.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView$ViewHolder;

public final class PlainViewHolder extends RecyclerView$ViewHolder {
    public PlainViewHolder(View itemView) {
        super(itemView);
    }
}
