/*
 * FastAdapter item that inflates the split_tag_vertical layout, uses its resource id as the view
 * type and binds views through a TagViewHolder created with 1.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class SplitTagVerticalItem extends AbstractItem {
    @Override
    public final int getLayoutRes() {
        return R.layout.split_tag_vertical;
    }

    @Override
    public final int getType() {
        return R.id.split_tag_vertical_id;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        return new TagViewHolder(view, 1);
    }
}
