package unnamed;

import com.cv.docscanner.proApp.BillingEntitlementManager;

/**
 * Holds the one app-wide BillingEntitlementManager. It is created on first use, which comes after
 * ModuleAppConfig.instance is set (the manager reads the app's preferences when built).
 */
public final class EntitlementProvider {
    public static final BillingEntitlementManager manager = new BillingEntitlementManager();
}
