/*
 * Callbacks for billing outcomes: a completed Purchase, a purchase error, or a product that is
 * already owned, with both failure cases carrying a GlobalException.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.bellafen.globalappsmodule.exception.GlobalException;

public interface PurchaseListener {

    void onPurchased(Purchase purchase);

    void onPurchaseError(GlobalException exception);

    void onItemAlreadyOwned(com.android.billingclient.api.ProductDetails purchaseItem, GlobalException.PurchaseItemAlreadyOwnedException exception);

}
