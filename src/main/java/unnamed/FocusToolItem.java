/*
 * Turns one focus mode into a fast-adapter list item: the mode's ordinal becomes its identifier,
 * and every item reports the same layout and view type.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.FocusToolEnum;
import com.cv.docscanner.R;

/** One focus mode of the focus tool's option list; ItemViewHolder4 (variant 3) shows its name and icon. */
public final class FocusToolItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public final FocusToolEnum focusTool;

    public FocusToolItem(FocusToolEnum focusTool) {
        this.focusTool = focusTool;
        // The ordinal gives each mode its own identifier, so two items for the same mode share one
        // id.
        withIdentifier(focusTool.ordinal());
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.pes_common_component_item;
    }

    @Override
    public final int getType() {
        // All focus items return this same type, so their view holders can be reused among one
        // another.
        return R.id.label;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder4(view, 3);
    }
}
