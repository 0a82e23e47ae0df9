/*
 * Click hook for page items on the page adjustment screen. mode chooses which view of a
 * PageItemHolder the hook binds to, and clicks on that view go to
 * PageAdjustmentActivity.onPageItemAction with the item and its position.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.advancepdfpreview.activity.PageAdjustmentActivity;
import com.mikepenz.fastadapter.IItem;

public final class PageAdjustmentViewHelper extends com.mikepenz.fastadapter.listeners.ClickEventHook<IItem> {
    public final int mode;
    public final PageAdjustmentActivity activity;

    public PageAdjustmentViewHelper(PageAdjustmentActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final View onBind(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        int mode = this.mode;
        View view = null;
        // Mode 0 binds primaryActionView and any other value binds secondaryActionView; holders of
        // other types give null.
        switch (mode) {
            case 0:
                if (viewHolder instanceof PageItemHolder) {
                    view = ((PageItemHolder) viewHolder).primaryActionView;
                }

                return view;
            default:
                if (viewHolder instanceof PageItemHolder) {
                    view = ((PageItemHolder) viewHolder).secondaryActionView;
                }

                return view;
        }
    }

    @Override
    public final void onClick(View view, int position, com.mikepenz.fastadapter.FastAdapter adapter, IItem item) {
        int mode = this.mode;
        PageAdjustmentActivity activity = this.activity;
        // Both modes call the same handler. The item is cast to AbstractItem, so any other IItem
        // type fails with ClassCastException.
        switch (mode) {
            case 0:
                PageAdjustmentActivity.onPageItemAction(activity, (com.mikepenz.fastadapter.items.AbstractItem) item, position);
                break;
            default:
                PageAdjustmentActivity.onPageItemAction(activity, (com.mikepenz.fastadapter.items.AbstractItem) item, position);
        }

    }
}
