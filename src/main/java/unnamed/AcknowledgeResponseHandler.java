package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.cv.docscanner.proApp.BillingEntitlementManager;

/**
 * Receives the store's answer to one acknowledgement: on OK the attempt's mark is cleared,
 * otherwise the fallback runs. Either way the timeout is cancelled.
 */
public final class AcknowledgeResponseHandler implements AcknowledgePurchaseResponseListener {
    public final BillingEntitlementManager manager;
    public final String token;
    public final Object pending;
    public final Runnable timeout;
    public final AcknowledgeFallback fallback;

    public AcknowledgeResponseHandler(BillingEntitlementManager manager, String token, Object pending, Runnable timeout, AcknowledgeFallback fallback) {
        this.manager = manager;
        this.token = token;
        this.pending = pending;
        this.timeout = timeout;
        this.fallback = fallback;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        // The store answers on its own thread; the marks are only touched on the main thread.
        manager.mainHandler.post(() -> {
            manager.mainHandler.removeCallbacks(timeout);
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (manager.pendingAcknowledgements.remove(token, pending)) {
                    BillingUtils.logEvent("purchase_acknowledged");
                }
            } else {
                BillingUtils.logResponseCode(result.getResponseCode(), "acknowledgement");
                fallback.run();
            }
        });
    }
}
