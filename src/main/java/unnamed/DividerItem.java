package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

/** The thin upright line between the fixed filters (all, recent, favourites) and the categories of the home screen's tag line (TagLineItem); it cannot be picked. */
public class DividerItem extends AbstractItem<DividerItem, DividerItem.ViewHolder> {

    @Override
    public int getType() {
        return R.id.tag_line_divider;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tag_line_divider_item;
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
