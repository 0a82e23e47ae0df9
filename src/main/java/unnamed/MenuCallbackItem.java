/*
 * Bottom-sheet menu item whose layout holds a share and a cancel button; getViewHolder finds both
 * in the inflated view and stores them as the MultiTypeViewHolder's primary and secondary views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.cv.docscanner.R;

public final class MenuCallbackItem extends OptionMenuItem {
   public MenuButtonClickListener.Handler listener;

   @Override
   public final int getLayoutRes() {
      return R.layout.bottomsheetbuilder_list_share_layout_custom;
   }

   @Override
   public final int getType() {
      // The container's resource id doubles as this item's type value.
      return R.id.share_buttons_container;
   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
      MultiTypeViewHolder holder = new MultiTypeViewHolder(view, 1);
      holder.primaryView = (Button)view.findViewById(R.id.share_button);
      Button cancelButton = (Button)view.findViewById(R.id.cancel_button);
      holder.secondaryView = cancelButton;
      return holder;
   }
}
