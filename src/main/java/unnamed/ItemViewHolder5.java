/*
 * Recycler view holder that binds the platform icon and title views of an item layout and
 * registers itself as the click handler for the whole row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView icon;
    public final TextView title;

    public final ListItemAdapter listener;

    @Override
    public final void onClick(View v) {
        this.listener.getClass();
    }

    public ItemViewHolder5(View itemView, ListItemAdapter listener) {
        super(itemView);
        // If the layout lacks android.R.id.icon or android.R.id.title, findViewById returns null
        // and the field stays null.
        this.icon = (ImageView)itemView.findViewById(android.R.id.icon);
        this.title = (TextView)itemView.findViewById(android.R.id.title);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }
}
