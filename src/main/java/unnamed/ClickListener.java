/*
 * Handles clicks on the buttons of a subscription screen using an action id fixed at construction,
 * so one class serves several buttons of the same activity. Ids 0 to 3 close the screen, scroll
 * the list, open subscription settings or open a fixed web page. Any other id starts an in-app
 * purchase flow through the activity's billing helper. If scrolling or opening the page throws,
 * the exception is logged and the click ends there.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bellafen.globalappsmodule.billing.ProductSKUType;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;

public final class ClickListener implements View.OnClickListener {

    public final int actionId;
    public final AbstractSubActivity activity;

    public ClickListener(AbstractSubActivity abstractSubActivity, int actionId) {
        this.actionId = actionId;
        this.activity = abstractSubActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        AbstractSubActivity abstractSubActivity = this.activity;
        // The id is read once per click. Negative ids and ids above 3 both fall to the default
        // purchase branch.
        switch (actionId) {
            case 0:
                String str = AbstractSubActivity.defaultYearlyOfferTag;
                abstractSubActivity.finish();
                break;
            case 1:
                String str2 = AbstractSubActivity.defaultYearlyOfferTag;
                try {
                    // Scrolls down by 300 dp converted to pixels for the current display, for
                    // example 900 px at density 3.
                    abstractSubActivity.recyclerView.smoothScrollBy(0, DocUtils.dpToPx(300, com.cv.docscanner.helper.ModuleAppConfig.instance));
                    // GONE, so the button also stops taking up layout space.
                    abstractSubActivity.scrollMoreButton.setVisibility(View.GONE);
                    break;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    break;
                }
            case 2:
                AbstractSubActivity.openSubscriptionSettings(abstractSubActivity, null);
                break;
            case 3:
                try {
                    abstractSubActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/privacy-policy.html")));
                    break;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    break;
                }
            default:
                BillingHelper billingHelper = abstractSubActivity.billingPresenter.billingHelper;
                ProductSKUType mSupportedProductSKUType = ProductSKUType.INAPP;
                // The product id is requested as an INAPP type, not as a subscription. The nested
                // callbacks are handed to connect rather than run directly.
                billingHelper.connect(new CropSelection(8, billingHelper, new MultiCallback(billingHelper, "com.cv.proversion", mSupportedProductSKUType, 6)));
                break;
        }
    }
}
