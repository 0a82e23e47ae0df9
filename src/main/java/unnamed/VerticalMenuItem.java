package unnamed;
import com.mikepenz.fastadapter.items.AbstractItem;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.bellafen.common.helper.CommonVerticalMenuEnums;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * A list row item for a single vertical menu entry.
 */
public final class VerticalMenuItem extends AbstractItem {
    public final MenuEntry menuType;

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
        // The second argument 1 is passed through to ItemViewHolder as it stands.
        ItemViewHolder holder = new ItemViewHolder(it, 1);
        holder.mainText = (TextView) it.findViewById(R.id.main_text);
        holder.subText = (TextView) it.findViewById(R.id.sub_text);
        holder.image = (IconicsImageView) it.findViewById(R.id.image);
        holder.contentholder = it.findViewById(R.id.contentHolder);
        return holder;
    }

    @Override
    public final int getType() {
        // Reuses the content holder view id as the item type, so it must be unique among the item
        // types in the same adapter.
        return R.id.contentHolder;
    }
}
