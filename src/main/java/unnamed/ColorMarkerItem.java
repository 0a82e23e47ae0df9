/*
 * List item for a colour marker that carries a type and a colour value, inflates the marker colour
 * layout, and wraps each inflated view in a holder that exposes the colour image.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.cv.docscanner.R;

public final class ColorMarkerItem extends com.mikepenz.fastadapter.items.AbstractItem {
   public final int type;
   public final int colorValue;

   public ColorMarkerItem(int type, int colorValue) {
      this.type = type;
      this.colorValue = colorValue;
   }

   @Override
   public final int getType() {
      // The type given at construction is returned unchanged, so items built with different types
      // count as different view types for the adapter.
      return this.type;
   }

   @Override
   public final int getLayoutRes() {
      return R.layout.pes_water_marker_color_model;
   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
      MenuOptionViewHolder holder = new MenuOptionViewHolder(view, 2);
      // Setting iconView here lets later binding reach the colour image without looking it up
      // again.
      holder.iconView = (ImageView) view.findViewById(R.id.marker_color);
      return holder;
   }
}
