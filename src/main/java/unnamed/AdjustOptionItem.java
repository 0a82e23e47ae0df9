package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.AdjustOptionEnum;
import com.cv.docscanner.R;

/**
 * One option (brightness, contrast, ...) of the adjust tool's list; ItemViewHolder4 (variant 1)
 * shows its name and icon, tinted when selected.
 */
public final class AdjustOptionItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public final AdjustOptionEnum option;

    public AdjustOptionItem(AdjustOptionEnum option) {
        this.option = option;
        withIdentifier(option.ordinal());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pes_common_component_item;
    }

    @Override
    public int getType() {
        return R.id.optionList;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ItemViewHolder4(view, 1);
    }
}
