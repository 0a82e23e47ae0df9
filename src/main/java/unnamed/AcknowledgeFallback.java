package unnamed;

import com.android.billingclient.api.Purchase;
import com.cv.docscanner.proApp.BillingEntitlementManager;

/**
 * Runs when an acknowledgement failed or got no answer in time. It clears the attempt's mark, so
 * the next refresh that finds the purchase still unacknowledged tries again. A mark that belongs
 * to a newer attempt is left alone.
 */
public final class AcknowledgeFallback implements Runnable {
    public final BillingEntitlementManager manager;
    public final String token;
    public final Object pending;
    public final boolean restoring;
    public final Purchase purchase;

    public AcknowledgeFallback(BillingEntitlementManager manager, String token, Object pending, boolean restoring, Purchase purchase) {
        this.manager = manager;
        this.token = token;
        this.pending = pending;
        this.restoring = restoring;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        // The same object is posted as the timeout: whichever path runs first cancels the other.
        manager.mainHandler.removeCallbacks(this);
        if (manager.pendingAcknowledgements.remove(token, pending)) {
            BillingUtils.logEvent("acknowledgement_failed restoring=" + restoring + " products=" + purchase.getProducts());
        }
    }
}
