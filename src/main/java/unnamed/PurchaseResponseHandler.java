package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Store answers chosen by kind. Kind 9: the in-app purchases query of queryAllPurchases (first is
 * the list to fill, second the latch to release). Kind 10: the acknowledgement of a new purchase
 * (first is the AcknowledgeHandler, second the purchase), which is handed to the manager's
 * listener once acknowledged, or reported as an error.
 */
public final class PurchaseResponseHandler implements AcknowledgePurchaseResponseListener, PurchasesResponseListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PurchaseResponseHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        if (kind != 10) {
            return;
        }
        BillingManager manager = (BillingManager) ((AcknowledgeHandler) first).owner;
        if (result.getResponseCode() == 0) {
            manager.listener.onPurchased((Purchase) second);
        } else {
            manager.listener.onPurchaseError(BillingManager.buildBillingError(result.getResponseCode(), 0, result.getDebugMessage()));
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (kind != 9) {
            return;
        }
        try {
            if (result.getResponseCode() == 0) {
                ((List<Purchase>) first).addAll(purchases);
            }
        } finally {
            ((ResponseLatch) second).release();
        }
    }
}
