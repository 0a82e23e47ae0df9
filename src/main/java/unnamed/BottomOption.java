package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * One entry of an editor's bottom option row (batch editor, crop dialog): the action it stands for
 * and the screen that shows it. Bound by ColorModelViewHolder's bottom-menu view type (0).
 */
public class BottomOption extends AbstractItem {
    public final BottomItemsEnum type;
    public final Object host;

    public BottomOption(BottomItemsEnum type, Object host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public int getType() {
        return R.id.bottom_option_layout;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_option_item;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        ColorModelViewHolder holder = new ColorModelViewHolder(view, 0);
        holder.icon = view.findViewById(R.id.bottom_option_icon);
        holder.label = view.findViewById(R.id.bottom_option_label);
        holder.proCard = view.findViewById(R.id.pro_card);
        return holder;
    }
}
