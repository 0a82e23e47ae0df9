/*
 * FastAdapter list row for a vertical menu. It shows one entry's main name, sub name and icon.
 * getViewHolder wraps the given view and looks up its child views once. bindView then fills the
 * text and icon from menuType on every bind, so recycled rows get the current entry's data.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.bellafen.common.helper.CommonVerticalMenuEnums;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

public final class VerticalMenuItem extends AbstractItem {
    public final MenuEntry menuType;

    /**
     * The enum value is kept as a MenuEntry, and bindView reads its name and icon getters.
     */
    public VerticalMenuItem(CommonVerticalMenuEnums menuType) {
        super();
        this.menuType = menuType;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pes_vertical_common_component_item;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View it) {
        // The view is already inflated from getLayoutRes; this only caches child lookups so
        // bindView does no findViewById calls.
        MenuRowHolder holder = new MenuRowHolder(it);
        holder.mainText = (TextView) it.findViewById(R.id.main_text);
        holder.subText = (TextView) it.findViewById(R.id.sub_text);
        holder.image = (IconicsImageView) it.findViewById(R.id.image);
        holder.contentholder = it.findViewById(R.id.contentHolder);
        return holder;
    }

    @Override
    public final int getType() {
        // The content holder id serves as the item's view type, so every VerticalMenuItem shares
        // one recycling pool.
        return R.id.contentHolder;
    }

    @Override
    public final void bindView(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, java.util.List payloads) {
        // The base binding runs before the row fields are overwritten.
        super.bindView(holder, payloads);
        MenuRowHolder row = (MenuRowHolder) holder;
        row.mainText.setText(menuType.getMainName());
        row.subText.setText(menuType.getSubName());
        // The menu entry's icon is passed through createSelectableIcon before it is set, not set
        // as it is.
        row.image.setIcon(IconFactory.createSelectableIcon(menuType.getIcon()));
    }

    /** Row of a vertical menu: the entry's name, its description and its icon. */
    public static final class MenuRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView mainText;
        public TextView subText;
        public IconicsImageView image;
        public View contentholder;

        public MenuRowHolder(View view) {
            super(view);
        }
    }
}
