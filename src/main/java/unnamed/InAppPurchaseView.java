package unnamed;

/**
 * The purchase screen as the billing code sees it (AppHelperHub keeps it in `second`);
 * onBillingResponse is called when the billing client has answered a query.
 */
public interface InAppPurchaseView {
    void onBillingResponse();
}
