/*
 * Shows MaterialSimpleListItem entries as rows inflated from md_simplelist_item, each with an
 * optional tinted icon and a title whose color and styling come from the dialog field. addItem
 * appends an entry and reports only the new position.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.commons.R;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

import java.util.ArrayList;

public final class ListItemAdapter extends androidx.recyclerview.widget.k {
    public com.afollestad.materialdialogs.d dialog;
    public ArrayList items;

    public final void addItem(final MaterialSimpleListItem listItem) {
        this.items.add(listItem);
        // The new item is last, so its position is size - 1; with 3 items already present, it is
        // 3.
        this.notifyItemInserted(this.items.size() - 1);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final androidx.recyclerview.widget.s holder, final int n) {
        final ListItemViewHolder viewHolder = (ListItemViewHolder)holder;
        // With no dialog set, binding does nothing and the row keeps whatever it showed when
        // inflated or last recycled.
        if (this.dialog != null) {
            final MaterialSimpleListItem entry = (MaterialSimpleListItem)this.items.get(n);
            final Drawable drawable = entry.getIcon();
            if (drawable != null) {
                final ImageView iconView = viewHolder.icon;
                // 0 is View.VISIBLE, so a recycled row whose icon was hidden shows it again; the
                // icon view needs a non-null background for the tint.
                iconView.setVisibility(0);
                iconView.setImageDrawable(drawable);
                iconView.setPadding(0, 0, 0, 0);
                iconView.getBackground().setColorFilter(entry.getBackgroundColor(), PorterDuff.Mode.SRC_ATOP);
            }
            else {
                // 8 is View.GONE, so the row leaves no space for a missing icon.
                viewHolder.icon.setVisibility(8);
            }
            final TextView titleView = viewHolder.title;
            titleView.setTextColor(this.dialog.c_3.V);
            titleView.setText(entry.getContent());
            com.afollestad.materialdialogs.d.l(titleView, this.dialog.c_3.J);
        }
    }

    @Override
    public final androidx.recyclerview.widget.s onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Inflated with attachToRoot false, so the parent only supplies layout params; the holder
        // is given this adapter.
        return new ListItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.md_simplelist_item, viewGroup, false), this);
    }
}
