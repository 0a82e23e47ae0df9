package unnamed;

/**
 * Callbacks for billing setup completion and for service disconnection.
 */
public interface BillingCallbacks {

    void onBillingSetupFinished(kr0 billingResult);

    void onBillingServiceDisconnected();

}
