package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the home list's adapter: kind 0 updates the empty view when items are added or
 * removed, kind 1 when the whole list changes.
 */
public final class StateObserver extends RecyclerView.AdapterDataObserver {
    public final MainScreenController helper;
    public final int kind;

    public StateObserver(MainScreenController helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        if (kind == 1) {
            helper.updateEmptyState(helper.countListItems());
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (kind == 0) {
            helper.updateEmptyState(helper.countListItems());
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (kind == 0) {
            helper.updateEmptyState(helper.countListItems());
        }
    }
}
