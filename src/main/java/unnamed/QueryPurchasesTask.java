package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bellafen.globalappsmodule.exception.GlobalException;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one purchases query of a product type once the billing client is connected. When the
 * connection fails, the listener gets the prepared failure response and no purchases.
 */
public final class QueryPurchasesTask implements BillingTask {
    public final BillingManager billingManager;
    public final AtomicBoolean called;
    public final String productType;
    public final TimeoutAwareListener listener;
    public final BillingResult failureResponse;

    public QueryPurchasesTask(BillingManager billingManager, AtomicBoolean called, String productType,
                              TimeoutAwareListener listener, BillingResult failureResponse) {
        this.billingManager = billingManager;
        this.called = called;
        this.productType = productType;
        this.listener = listener;
        this.failureResponse = failureResponse;
    }

    @Override
    public void onReady() {
        // Nothing is asked once the timeout has answered.
        if (called.get()) {
            return;
        }
        billingManager.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
    }

    @Override
    public void onFailure(GlobalException exception) {
        listener.onQueryPurchasesResponse(failureResponse, Collections.emptyList());
    }
}
