/*
 * List item for a donation amount in an adapter list. It names its layout, reuses the card view's
 * id as its view type, and builds a view holder bound to the check card, the main card and the
 * amount text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.bellafen.globalappsmodule.R;
import com.google.android.material.card.MaterialCardView;

public final class DonationItem extends com.mikepenz.fastadapter.items.AbstractItem {
    /**
     * The caller sets subscription and amount, and nothing in this class reads them.
     */
    public SubscriptionState subscription;
    public int amount;

    @Override
    public final int getLayoutRes() {
        return R.layout.donate_item_layout;
    }

    @Override
    public final int getType() {
        return R.id.donation_card_view;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
        MultiTypeViewHolder2 multiTypeViewHolder2 = new MultiTypeViewHolder2(view, 2);
        multiTypeViewHolder2.contentView = (MaterialCardView) view.findViewById(R.id.donation_check);
        multiTypeViewHolder2.secondaryView = (MaterialCardView) view.findViewById(R.id.donation_card_view);
        multiTypeViewHolder2.titleView = (TextView) view.findViewById(R.id.dAmount);
        return multiTypeViewHolder2;
    }
}
