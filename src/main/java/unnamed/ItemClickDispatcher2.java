/*
 * Click hook with two behaviours selected by kind. Kind 0 binds to a toggle view and flips the
 * clicked item's toggle state. Any other kind runs a click chain of item pre-click, adapter
 * pre-click, event hooks, item click and adapter click, where each stage runs only if no earlier
 * stage consumed the click.
 */
package unnamed;

import android.view.View;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class ItemClickDispatcher2 extends ClickEventHook {
   public final int kind;
   public ItemClickDispatcher2(int kind) { this.kind = kind; }
   @Override
   public View onBind(androidx.recyclerview.widget.s viewHolder) {
      switch (kind) {
         case 0:
            // Holders that are not ToggleViewHolder yield null.
            return ((viewHolder instanceof ToggleViewHolder) ? ((ToggleViewHolder) viewHolder).toggleView : null);
         default:
            return super.onBind(viewHolder);
      }
   }

   @Override
   public final void onClick(View view, int position, ClickableItemAdapter fastAdapter, IItem itemVH) {
      switch (kind) {
         case 0:
            ToggleItem toggleItem = (ToggleItem) itemVH;
            // Flips the stored state, then notifyItemChanged rebinds the row so the toggle view
            // reflects it.
            boolean toggled = !toggleItem.entry.toggled;
            toggleItem.entry.toggled = toggled;
            fastAdapter.notifyItemChanged(position);
            return;
         default:
            ItemSource item = fastAdapter.getItem(position);
            // Clicks do nothing when the position has no item or the item is disabled.
            if (item != null && itemVH.isEnabled()) {
               boolean consumed = false;
               if (itemVH instanceof AbstractItem) {
                  AbstractItem preClickItem = (AbstractItem) itemVH;
                  if (preClickItem.getOnPreItemClickListener() != null) {
                     consumed = preClickItem.getOnPreItemClickListener().onClick(view, item, itemVH, position);
                  }
               }

               if (!consumed && fastAdapter.preClickListener != null) {
                  consumed = fastAdapter.preClickListener.onClick(view, item, itemVH, position);
               }

               // Event hook results are not captured, so a hook cannot consume the click; the
               // check only skips the hooks when a pre-click stage already consumed it.
               for (ItemExtension eventHook : fastAdapter.eventHooks.values()) {
                  if (consumed) break;
                  eventHook.onItemClick(position, itemVH, view);
               }

               // The item's own click listener runs only if the click is still unconsumed.
               if (!consumed) {
                  if (itemVH instanceof AbstractItem) {
                     AbstractItem clickItem = (AbstractItem) itemVH;
                     if (clickItem.getOnItemClickListener() != null) {
                        consumed = clickItem.getOnItemClickListener().onClick(view, item, itemVH, position);
                     }
                  }
               }

               // The adapter-wide listener runs last, and its return value is discarded.
               if (!consumed && fastAdapter.clickListener != null) {
                  fastAdapter.clickListener.onClick(view, item, itemVH, position);
               }
            }

            return;
      }
   }
}
