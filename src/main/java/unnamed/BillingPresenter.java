package unnamed;

import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

/**
 * Gives a purchase screen (which is its own PurchaseCallback) its BillingHelper.
 */
public final class BillingPresenter {
    public final PurchaseCallback callback;
    public final BillingHelper billingHelper;

    public BillingPresenter(PurchaseCallback callback) {
        this.callback = callback;
        this.billingHelper = new BillingHelper((ApplyCustomTheme) callback, callback);
    }
}
