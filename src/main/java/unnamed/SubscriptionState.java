package unnamed;

import com.android.billingclient.api.ProductDetails;

/**
 * What a purchase screen knows of one store product: its details once the store answered, whether
 * the user owns it or has a purchase pending, and whether loading its details failed.
 */
public final class SubscriptionState {
    public final String productId;
    public ProductDetails details;
    public boolean active;
    public boolean pending;
    public boolean loadFailed;

    public SubscriptionState(String productId) {
        this.productId = productId;
    }
}
