/*
 * onReady builds acknowledge parameters from the purchase token and sends them through the
 * manager's billing client, with the handler as listener. onFailure hands the same handler a built
 * SERVICE_UNAVAILABLE result, so both outcomes reach it through one callback.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.bellafen.globalappsmodule.exception.GlobalException;

/**
 * Sends one purchase's acknowledgement once the billing client is connected; a failed connection
 * is answered to the handler as an unavailable service.
 */
public final class AcknowledgeRequest implements BillingTask {
    public final BillingManager billingManager;
    public final Purchase purchase;
    public final AcknowledgeResponseHandler handler;

    public AcknowledgeRequest(BillingManager billingManager, Purchase purchase, AcknowledgeResponseHandler handler) {
        this.billingManager = billingManager;
        this.purchase = purchase;
        this.handler = handler;
    }

    @Override
    public void onReady() {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        // The store's answer goes only to the handler; nothing is checked here.
        billingManager.billingClient.acknowledgePurchase(params, handler);
    }

    @Override
    public void onFailure(GlobalException exception) {
        // The exception message becomes the debug text. The handler treats this non-OK code as a
        // failed acknowledgement and runs its fallback.
        handler.onAcknowledgePurchaseResponse(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
                .setDebugMessage(exception.getMessage()).build());
    }
}
