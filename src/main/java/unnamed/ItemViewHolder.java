/*
 * RecyclerView holder for one row, which passes its view straight to the ViewHolder constructor.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public View rowView;

  public ItemViewHolder(View rowView) {
    super(rowView);
  }
}
