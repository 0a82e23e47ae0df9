/*
 * A FastAdapter item with no data to bind, giving only a view type, a layout and a holder around
 * the inflated view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

/** The end space of the home screen's tag line (TagLineItem), after the add-new chip. */
public class TagLineFooterItem extends AbstractItem<TagLineFooterItem, TagLineFooterItem.ViewHolder> {

    /**
     * FastAdapter uses this id as the view type, so it must not match another item type in the
     * same list.
     */
    @Override
    public int getType() {
        return R.id.tag_line_footer;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tag_line_footer_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
