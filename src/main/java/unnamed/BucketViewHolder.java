package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Row of a BucketItem (the picker's folder list, layout new_buket_list); BucketItem.getViewHolder
 * finds its views.
 */
public final class BucketViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView selectedIcon;
    public MaterialCardView selectionCard;
    public ImageView unselectedIcon;
    public TextView nameText;
    public TextView itemsText;
    public MaterialCardView imageCard;
    public IconDrawable placeholderIcon;

    public BucketViewHolder(View view) {
        super(view);
    }
}
