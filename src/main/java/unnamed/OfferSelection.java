package unnamed;

import com.android.billingclient.api.ProductDetails;

/**
 * The subscription offer a purchase screen shows for one plan, with the remote-config price lines
 * of that offer (null when the config has none).
 */
public final class OfferSelection {
    public ProductDetails.SubscriptionOfferDetails offer;
    public OfferConfig price;
}
