/*
 * Gives FastAdapter a static row: getType and getLayoutRes tell the adapter which view type and
 * layout to use, getViewHolder wraps the inflated view, and the holder's bind and unbind do
 * nothing because the row carries no data.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/** A thin line between groups of a bottom menu's rows; it cannot be selected. */
public class MenuDividerItem extends AbstractItem<MenuDividerItem, MenuDividerItem.ViewHolder> {

    public MenuDividerItem() {
        withSelectable(false);
    }

    @Override
    public int getType() {
        // The resource id as view type keeps dividers recycled apart from rows of other types.
        return R.id.menu_divider;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.menu_divider_item;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<MenuDividerItem> {
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(MenuDividerItem item, List<Object> payloads) {
        }

        @Override
        public void unbindView(MenuDividerItem item) {
        }
    }
}
