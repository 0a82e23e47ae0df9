package unnamed;

/**
 * Receives one billing result per event.
 */
public interface CaptureCallback {
    void onEvent(BillingResult billingResult);
}
