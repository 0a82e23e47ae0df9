/*
 * Callback pair that reports billing setup completion with its result, and service disconnection.
 */
package unnamed;

public interface BillingCallbacks {

    void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult);

    void onBillingServiceDisconnected();

}
