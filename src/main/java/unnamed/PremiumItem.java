/*
 * Uses the premium feature card layout and fills a shared MultiTypeViewHolder2 with the card,
 * image and title views. The 4 given to the holder selects its binding for this item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.model.PremiumDialogModal;
import com.google.android.material.card.MaterialCardView;

/**
 * Feature card of the premium dialog's list; MultiTypeViewHolder2 (view type 4) binds it.
 */
public final class PremiumItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public final PremiumDialogModal modal;

    public PremiumItem(PremiumDialogModal modal) {
        this.modal = modal;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.premium_feature_item;
    }

    @Override
    public final int getType() {
        // The card's view id also serves as this item's adapter view type, and keeps it apart from
        // other item kinds.
        return R.id.premium_feature_card;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        // Only these three views are looked up. The layout must contain all three ids, or the
        // casts are given null views.
        MultiTypeViewHolder2 holder = new MultiTypeViewHolder2(view, 4);
        holder.contentView = (MaterialCardView) view.findViewById(R.id.premium_feature_card);
        holder.secondaryView = (ImageView) view.findViewById(R.id.premium_feature_image);
        holder.titleView = (TextView) view.findViewById(R.id.premium_feature_title);
        return holder;
    }
}
