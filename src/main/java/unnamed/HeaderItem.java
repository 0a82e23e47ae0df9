/*
 * FastAdapter item for a header row. It inflates pes_layout_header and puts the header_title and
 * photo_size text views into a view holder. It reports itself as neither enabled nor selectable.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class HeaderItem extends AbstractItem {
    public String title;
    public String subtitle;

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View itemView) {
        MultiTypeViewHolder2 holder = new MultiTypeViewHolder2(itemView, 3);

        holder.contentView = itemView;
        holder.titleView = (TextView) itemView.findViewById(R.id.header_title);
        holder.secondaryView = (TextView) itemView.findViewById(R.id.photo_size);

        return holder;
    }

    @Override
    public int getType() {
        // Fixed view-type id, which must differ from the ids of other item types in the same
        // adapter.
        return 123421;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pes_layout_header;
    }
}
