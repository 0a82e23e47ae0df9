/*
 * A FastAdapter row for a title-bar tool, holding a title resource, an icon and a sort order. It
 * inflates pes_titlebar_tool_item and binds the label and image views into an ItemViewHolder4.
 * Rows of this kind share one view type id, so their views can be recycled among themselves.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;

public final class TitleBarToolItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public final int order;
    public final int titleRes;
    public final IconDrawable icon;

    public TitleBarToolItem(int titleRes, IconDrawable icon, int order) {
        this.order = order;
        this.titleRes = titleRes;
        this.icon = icon;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View v) {
        // The label and icon views are looked up once here and cached on the holder, so binding a
        // row need not search the view again.
        ItemViewHolder4 holder = new ItemViewHolder4(v, 9, true);
        holder.label = (TextView) v.findViewById(R.id.label);
        holder.icon = (ImageView) v.findViewById(R.id.image);
        return holder;
    }

    @Override
    public final int getType() {
        // FastAdapter uses this id as the view type, so it must be distinct from the ids of other
        // item kinds in the same adapter.
        return R.id.contentHolder;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pes_titlebar_tool_item;
    }
}
