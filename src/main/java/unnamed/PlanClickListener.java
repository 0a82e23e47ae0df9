package unnamed;

import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;

/**
 * A tap on one of the premium screen's two subscription plan cards (in
 * SubscriptionViewHolder): the plan's product (index 0 the first card's, 1 the second's) goes to
 * the store's purchase flow the way the donate screen starts an offer purchase (BillingHelper
 * connect, then MultiCallbackAdapter2 kind 10). The store answers as it does; nothing here marks
 * a purchase.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final AbstractSubActivity activity;
    public final OfferSelection selection;
    public final int index;

    public PlanClickListener(AbstractSubActivity activity, OfferSelection selection, int index) {
        this.activity = activity;
        this.selection = selection;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        PremiumHomeViewHolderFactory plans = activity.scrollConfig;
        if (plans == null || activity.billingPresenter == null || selection == null || selection.offer == null) {
            return;
        }
        SubscriptionState plan = index == 0 ? plans.billingHelper : plans.purchaseHelper;
        if (plan == null || plan.details == null || plan.active) {
            return;
        }
        ProductDetails details = plan.details;
        BillingHelper billing = activity.billingPresenter.billingHelper;
        billing.connect(new CropSelection(8, billing, new MultiCallbackAdapter2(10, billing, details)));
    }
}
