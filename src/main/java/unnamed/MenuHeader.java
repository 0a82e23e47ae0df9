package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * A section header row of a menu list: its title, or, built with a margin instead, an empty
 * spacer indented by that many dp. Not clickable or selectable. MultiTypeViewHolder2 (view type 0)
 * binds it.
 */
public class MenuHeader extends AbstractItem<MenuHeader, RecyclerView.ViewHolder> {

    public final String title;
    /** Start margin of the spacer, in dp. */
    public int startMargin;
    /** Top and bottom margin of the spacer, in dp; null keeps the layout's. */
    public Integer verticalMargin;

    public MenuHeader(String title) {
        this.title = title;
        withSelectable(false);
        withEnabled(false);
    }

    public MenuHeader(int startMargin) {
        this((String) null);
        this.startMargin = startMargin;
    }

    @Override
    public int getType() {
        return R.id.menu_header_container;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.menu_header_layout;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        MultiTypeViewHolder2 holder = new MultiTypeViewHolder2(v, 0);
        holder.contentView = v.findViewById(R.id.menu_header_space);
        holder.secondaryView = v.findViewById(R.id.menu_header_title_layout);
        holder.titleView = (TextView) v.findViewById(R.id.menu_header_title);
        return holder;
    }
}
