/*
 * Defines a list row for a redo or undo option that inflates a quick-option layout and keeps its
 * image view on a view holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.RedoUndoEnum;

/**
 * List item which is used to show a redo/undo option.
 */
public final class RedoUndoOptionItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public boolean selected;
    public final RedoUndoEnum redoUndoType;

    public RedoUndoOptionItem(RedoUndoEnum redoUndoType) {
        super();
        this.redoUndoType = redoUndoType;
        this.selected = false;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pes_list_item_quick_option;
    }

    @Override
    public final int getType() {
        // The view type reuses the contentHolder resource ID as its identifier.
        return R.id.contentHolder;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        // The second argument 1 is passed as is; the icon view is looked up in the inflated row
        // and stored on the holder.
        MenuOptionViewHolder menuOptionViewHolder = new MenuOptionViewHolder(view, 1);
        menuOptionViewHolder.iconView = (ImageView) view.findViewById(R.id.image);
        return menuOptionViewHolder;
    }

    @Override
    public final boolean isSelectable() {
        // The adapter never marks these rows as selected.
        return false;
    }
}
