package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.cv.docscanner.proApp.PurchaseRestoreHelper;

import java.util.List;

/**
 * One refresh of the Play inventory: the subscription part and the one-time part, each filled in
 * when its query answers. The generation tells a stale snapshot from the current one.
 */
public final class InventorySnapshot {
    public long generation;
    public Part subscriptions;
    public Part oneTime;

    /** True when either query did not answer OK. */
    public boolean queryFailed() {
        return !subscriptions.isSuccessful() || !oneTime.isSuccessful();
    }

    /** What a restore found: an active purchase first, then a pending or suspended one, then a failed query. */
    public PurchaseRestoreHelper.Result result() {
        if (subscriptions.active || oneTime.active) {
            return PurchaseRestoreHelper.Result.RESTORED;
        }
        if (subscriptions.pending || oneTime.pending) {
            return PurchaseRestoreHelper.Result.PENDING;
        }
        if (subscriptions.suspended) {
            return PurchaseRestoreHelper.Result.SUSPENDED;
        }
        return queryFailed() ? PurchaseRestoreHelper.Result.UNAVAILABLE : PurchaseRestoreHelper.Result.NOT_FOUND;
    }

    /** The answer to one purchases query and what was found in it. */
    public static final class Part {
        public final int code;
        public final List<Purchase> purchases;
        public boolean pending;
        public boolean suspended;
        public boolean active;

        public Part(int code, List<Purchase> purchases) {
            this.code = code;
            this.purchases = purchases;
        }

        public boolean isSuccessful() {
            return code == BillingClient.BillingResponseCode.OK;
        }
    }
}
