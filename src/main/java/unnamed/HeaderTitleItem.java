/*
 * FastAdapter list item for a header row. It holds title, subtitle and hint strings, and its view
 * holder keeps the layout's header and subtitle text views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.bellafen.globalappsmodule.R;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class HeaderTitleItem extends AbstractItem {
    public final String hint;
    public final String subtitle;
    public final String title;
    public HeaderTitleItem(String title, String subtitle, String hint) {

        super();
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.inflate_header_title_layout;
    }

    @Override
    public final int getType() {
        // The header text view's resource id doubles as this item's type id.
        return R.id.header_txt;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View parent) {
        // The holder is built as variant 4 of MultiTypeViewHolder, and only its primary and
        // secondary text views are looked up here.
        MultiTypeViewHolder holder = new MultiTypeViewHolder(parent, 4);
        holder.primaryView = (TextView) parent.findViewById(R.id.header_txt);
        holder.secondaryView = (TextView) parent.findViewById(R.id.subtitle_textview);
        return holder;
    }
}
