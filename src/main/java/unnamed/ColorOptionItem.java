/*
 * Wraps one ColorSubMenuOptionEnum as a list row. The layout id doubles as the view type, so every
 * row of this class shares one recycled view type.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.ColorSubMenuOptionEnum;
import com.cv.docscanner.R;

/**
 * One colour of the signature/sticker colour row; MenuOptionViewHolder (variant 0) draws it.
 */
public final class ColorOptionItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public final ColorSubMenuOptionEnum option;

    public ColorOptionItem(ColorSubMenuOptionEnum option) {
        this.option = option;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pes_list_item_quick_option;
    }

    @Override
    public final int getType() {
        return getLayoutRes();
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        // Each new holder is variant 0 of MenuOptionViewHolder, and its image view is looked up
        // once per holder at creation.
        MenuOptionViewHolder holder = new MenuOptionViewHolder(view, 0);
        holder.iconView = (ImageView) view.findViewById(R.id.image);
        return holder;
    }
}
