package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * FastAdapter list item for a social icon. It gives the adapter its layout and its view type id,
 * and builds a view holder that caches the icon view.
 */
public final class SocialIconItem extends AbstractItem {

    public final IconDrawable listener;
    public int position;

    public SocialIconItem(IconDrawable x) {
        listener = x;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.inflate_social_icon;
    }

    @Override
    public final int getType() {
        // FastAdapter uses this id to tell view types apart, so it must differ from the ids of
        // other item types in the same adapter.
        return R.id.social_parent;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        ItemViewHolder3 viewHolder = new ItemViewHolder3(view, 0);
        // The cast expects the view with id facebook_icon in the layout to be an IconicsImageView.
        // Any other type throws ClassCastException.
        viewHolder.iconView = (IconicsImageView) view.findViewById(R.id.facebook_icon);
        return viewHolder;
    }
}
