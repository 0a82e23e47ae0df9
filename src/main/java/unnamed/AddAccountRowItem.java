/*
 * A FastAdapter list row: it supplies the row layout, uses a view id from that layout as its type
 * key, and builds a holder that keeps the cloud logo view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;

@SuppressWarnings("rawtypes")
public final class AddAccountRowItem extends com.mikepenz.fastadapter.items.AbstractItem {
    @Override
    public final int getLayoutRes() {
        return R.layout.add_account_row_layout;
    }

    @Override
    public final int getType() {
        // The id only has to differ from other item types in the same adapter.
        return R.id.add_account_parent_layout;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        AddAccountViewHolder holder = new AddAccountViewHolder(view);
        holder.cloudLogo = view.findViewById(R.id.cloud_logo);
        return holder;
    }
}
