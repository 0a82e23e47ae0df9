/*
 * RecyclerView view holder that only wraps its item view; it adds a static viewType constant fixed
 * at 0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType;

    static {
        viewType = 0;
    }

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
