package unnamed;

import android.view.View;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

/**
 * Handles clicks on adapter items and notifies listeners about the click
 *
 */
public final class ItemClickDispatcher extends ItemClickHandler {

    /**
     * Dispatch a click event
     *
     * @param v        the view which was clicked
     * @param position the global position in the adapter
     * @param fastAdapter     the FastAdapter reference
     * @param item     the click on this item
     */
    @Override
    public final boolean dispatchItemClick(View v, int position, FastAdapter fastAdapter, IItem item) {
        boolean consumed = false;
        IItem adapter = fastAdapter.getAdapter(position);

        if (adapter == null || !item.isEnabled()) {
            return false;
        }

        // first the pre-click listener; if it handles the click, extensions and the click listener are skipped
        HistoryItemListener expandableListener = fastAdapter.preClickListener;
        if (expandableListener != null) {
            consumed = expandableListener.onClick(v, adapter, item, position);
        }
        // next the extensions are notified about this item
        for (ItemHolder2 extension : (Iterable<ItemHolder2>) (ItemMap2) fastAdapter.extensions.values()) {
            if (consumed) {
                break;
            }
            extension.onClick(position, item, v);
        }

        if (!consumed) {
            ItemClickListener clickListener = fastAdapter.onClickListener;
            if (clickListener != null) {
                return clickListener.onClick(v, adapter, item, position);
            }
        }

        return consumed;
    }
}
