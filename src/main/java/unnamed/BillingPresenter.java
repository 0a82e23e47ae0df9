/*
 * Hands a purchase screen to a new BillingHelper and relays the helper's outcomes back to it.
 * Success and error reports are posted to the screen's UI thread; an already-owned item refreshes
 * the screen directly.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

/**
 * Gives a purchase screen (which is its own PurchaseCallback) its BillingHelper, and passes the
 * helper's purchase outcomes on to the screen.
 */
public final class BillingPresenter implements PurchaseListener {
    public final PurchaseCallback callback;
    public final BillingHelper billingHelper;

    public BillingPresenter(PurchaseCallback callback) {
        this.callback = callback;
        // The cast throws ClassCastException unless the callback is also an ApplyCustomTheme;
        // passing this makes the presenter the helper's listener.
        this.billingHelper = new BillingHelper((ApplyCustomTheme) callback, this);
    }

    @Override
    public void onPurchased(Purchase purchase) {
        ((ApplyCustomTheme) callback).runOnUiThread(() -> {
            callback.onPurchaseSucceeded();
            callback.refreshUi();
        });
    }

    /**
     * String.valueOf shows a null message as the text "null" instead of failing.
     */
    @Override
    public void onPurchaseError(GlobalException exception) {
        ((ApplyCustomTheme) callback).runOnUiThread(() ->
                com.google.android.material.snackbar.Snackbar.make(callback.getAnchorView(), String.valueOf(exception.getMessage()),
                        com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show());
    }

    @Override
    public void onItemAlreadyOwned(ProductDetails purchaseItem, GlobalException.PurchaseItemAlreadyOwnedException exception) {
        callback.refreshUi();
    }
}
