/*
 * Turns a long press on a RecyclerView item view into an item-level callback. It reads the adapter
 * stored in the view's tag and resolves the holder's current position to an item. It then forwards
 * view, position, adapter and item to the hook, and consumes the press only when the hook returns
 * true.
 */
package unnamed;

import android.view.View;

import com.mikepenz.fastadapter.R;

public final class FastAdapterLongClickListener implements View.OnLongClickListener {
    public final LongClickHook listener;
    public final androidx.recyclerview.widget.s viewHolder;

    @Override
    public final boolean onLongClick(View view) {

        androidx.recyclerview.widget.s holder = this.viewHolder;
        Object tag = holder.itemView.getTag(R.id.fastadapter_item_adapter);
        if (tag instanceof ProgressTracker) {
            ProgressTracker progressTracker = (ProgressTracker) tag;
            int adapterPosition = holder.getAdapterPosition();
            // -1 means the holder has no adapter position right now; the press is then left
            // unconsumed.
            if (adapterPosition != -1) {
                AdapterItem itemAt = progressTracker.getItemAt(adapterPosition);
                if (itemAt != null) {
                    return ((ItemLongClickListener) this.listener).onItemLongClick(view, adapterPosition, progressTracker, itemAt);
                }
            }
        }
        return false;
    }

    public FastAdapterLongClickListener(androidx.recyclerview.widget.s holder, LongClickHook longClickHook) {

        this.viewHolder = holder;
        this.listener = longClickHook;
    }
}
