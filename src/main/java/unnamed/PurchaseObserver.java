package unnamed;

import com.bellafen.globalappsmodule.exception.GlobalException;

import java.util.List;

/**
 * Receives the answer of a product details query: the products' details, or the billing error.
 */
public interface PurchaseObserver {

    void onSkuDetailsResponse(List products);

    void onPurchaseError(GlobalException error);
}
