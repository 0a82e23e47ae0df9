package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Gets the pending purchases of a product type before a purchase flow goes on.
 */
public interface PurchaseFlowCallback {

    void onPendingPurchases(BillingResult result, List<Purchase> pendingPurchases);
}
