package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.bellafen.globalappsmodule.exception.GlobalException;

import java.util.List;

/**
 * Hands the store's answer to a product details query on to its observer: the details when the
 * query succeeded with at least one product, otherwise the error.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final PurchaseObserver observer;

    public ProductDetailsListener(PurchaseObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        if (billingResult.getResponseCode() != 0) {
            observer.onPurchaseError(BillingHelper.createBillingException(billingResult.getResponseCode(), 0, billingResult.getDebugMessage()));
        } else if (list == null || list.isEmpty()) {
            observer.onPurchaseError(new GlobalException("Error : SkuDetailsResponse is empty", true));
        } else {
            observer.onSkuDetailsResponse(list);
        }
    }
}
