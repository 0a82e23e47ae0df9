package unnamed;

/**
 * The result of a billing request that returns no data, such as consuming a purchase
 * (MultiCallback kind 7 hands it to DialogCallback2 kind 12, the consumeAsync listener; TaskRunner4
 * kind 20 reports a BillingResult to it): response code 0 calls onSuccess, any other code or a
 * failure before the request calls onError.
 */
public interface PurchaseResultListener {
    void onSuccess();

    void onError(Exception error);
}
