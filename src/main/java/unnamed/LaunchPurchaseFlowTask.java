/*
 * Is a BillingTask whose two entry points each end in one onPendingPurchases call on the
 * processor. onReady queries the store for purchases of productType and passes on only those still
 * pending. onFailure passes a made-up SERVICE_UNAVAILABLE result instead, so the processor hears
 * back whether or not the connection succeeded.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bellafen.globalappsmodule.exception.GlobalException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Once connected, asks the store for the purchases of the product type and hands the pending ones
 * to the processor; a failed connection hands it none, with SERVICE_UNAVAILABLE.
 */
public final class LaunchPurchaseFlowTask implements BillingTask {
    public final BillingManager billingManager;
    public final String productType;
    public final boolean useFallback;
    public final PurchaseFlowCallback processor;

    public LaunchPurchaseFlowTask(BillingManager billingManager, String productType, boolean useFallback, PurchaseFlowCallback processor) {
        this.billingManager = billingManager;
        this.productType = productType;
        this.useFallback = useFallback;
        this.processor = processor;
    }

    @Override
    public void onReady() {
        // The query's BillingResult is forwarded unchanged, so the processor must check its code
        // itself.
        billingManager.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                (result, purchases) -> {
                    List<Purchase> pending = new ArrayList<>();
                    // Only purchases in PENDING state are kept, so three purchases with one
                    // pending give a list of one.
                    for (Purchase purchase : purchases) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                            pending.add(purchase);
                        }
                    }
                    processor.onPendingPurchases(result, pending);
                });
    }

    @Override
    public void onFailure(GlobalException exception) {
        // The exception's message becomes the debug message, alongside an empty purchase list.
        processor.onPendingPurchases(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE)
                .setDebugMessage(exception.getMessage()).build(), Collections.emptyList());
    }
}
