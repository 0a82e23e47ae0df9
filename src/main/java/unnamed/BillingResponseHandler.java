package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Store answers that a waiting BillingManager call collects, chosen by kind. Kind 6: the
 * subscriptions query of queryAllPurchases (first is the manager, second the list to fill). Kind 7:
 * the acknowledgement in processPurchase (first is the purchase, second the PurchaseQueryResult).
 * Either way the latch is released.
 */
public final class BillingResponseHandler implements AcknowledgePurchaseResponseListener, PurchasesResponseListener {
    public final Object first;
    public final Object second;
    public final ResponseLatch latch;
    public final int kind;

    public BillingResponseHandler(Object first, Object second, ResponseLatch latch, int kind) {
        this.first = first;
        this.second = second;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        try {
            // Only an acknowledged purchase counts as purchased.
            if (kind == 7 && result.getResponseCode() == 0) {
                ((PurchaseQueryResult) second).purchased.add((Purchase) first);
            }
        } finally {
            latch.release();
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        try {
            if (kind == 6 && result.getResponseCode() == 0) {
                ((List<Purchase>) second).addAll(purchases);
            }
        } finally {
            latch.release();
        }
    }
}
