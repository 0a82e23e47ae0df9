package unnamed;

import android.view.View;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One page of the page adjustment screen (PageAdjustmentActivity): the page's image model. The
 * grid can be reordered by dragging and pages can be selected for the option bar's actions.
 */
public class PageItem extends AbstractItem<PageItem, PageItemHolder> implements DraggableItem {
    public FileDataModel image;

    @Override
    public int getType() {
        return R.id.page_item_root;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.page_adjust_item;
    }

    @Override
    public PageItemHolder getViewHolder(View view) {
        return new PageItemHolder(view);
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public void bindView(PageItemHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.bind(this);
    }

    @Override
    public void unbindView(PageItemHolder holder) {
        super.unbindView(holder);
        holder.unbind();
    }
}
