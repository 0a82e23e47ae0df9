package unnamed;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.bellafen.globalappsmodule.exception.GlobalException;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * The purchase outcome listener of the internal settings screen's billing helper (kind 27,
 * InternalSettingsActivity): a finished purchase is confirmed in a message, a failure or an
 * already-owned item shows the error. Nothing is granted here; entitlement stays with billing.
 */
public final class ActivityActionCallback implements PurchaseListener {
    public final Activity activity;
    public final int kind;

    public ActivityActionCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPurchased(Purchase purchase) {
        activity.runOnUiThread(() -> FileUtils.showMessage(activity, null,
                ModuleAppConfig.instance.getString(R.string.processed_successfully)));
    }

    @Override
    public void onPurchaseError(GlobalException exception) {
        showError(exception);
    }

    @Override
    public void onItemAlreadyOwned(ProductDetails purchaseItem, GlobalException.PurchaseItemAlreadyOwnedException exception) {
        showError(exception);
    }

    private void showError(Exception exception) {
        if (exception == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> FileUtils.showMessage(activity, null, ErrorLogger.getErrorMessage(exception)));
    }
}
