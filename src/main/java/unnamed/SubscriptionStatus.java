package unnamed;

import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.Arrays;
import java.util.List;

/**
 * Paid status as the entitlements stored by BillingEntitlementManager record it. Nothing is paid
 * until a confirmed store purchase has been written there.
 */
public final class SubscriptionStatus {
    public static final List<String> subscriptionProductIds = Arrays.asList(
            "com.cv.docscanner.quarterly_11_11_20", "com.cv.docscanner.yearly_11_11_20");

    private SubscriptionStatus() {
    }

    private static PreferenceStore store() {
        return ModuleAppConfig.instance.getPreferenceHelper();
    }

    /** A subscription was confirmed and has not been removed since. */
    public static boolean hasSavedSubscription() {
        PreferenceStore store = store();
        for (String productId : subscriptionProductIds) {
            if (store.getBoolean(productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A saved subscription counts while the store confirms it, and for three days after the
     * store checks began to fail.
     */
    public static boolean isSubscribed() {
        if (!hasSavedSubscription()) {
            return false;
        }
        long failedSince = store().prefs.getLong("play_subscription_check_failed_since", 0L);
        return failedSince <= 0 || BillingUtils.isWithinGracePeriod(failedSince, System.currentTimeMillis());
    }

    /** This subscription product was confirmed and the saved subscriptions still count. */
    public static boolean isActive(String productId) {
        return subscriptionProductIds.contains(productId) && store().getBoolean(productId) && isSubscribed();
    }

    /** The lifetime version or the large donation was bought. */
    public static boolean hasOneTimePurchase() {
        PreferenceStore store = store();
        return store.getBoolean("com.cv.proversion") || store.getBoolean("com.cv.large_amount");
    }

    public static boolean hasPaidFeatures() {
        return hasOneTimePurchase() || isSubscribed();
    }
}
