package unnamed;

import com.android.billingclient.api.QueryPurchasesParams;

/**
 * The product type of one purchases query ("inapp" or "subs").
 */
public final class PurchaseQueryParams {
    public boolean isSubscription;
    public String productType;

    public QueryPurchasesParams build() {
        return QueryPurchasesParams.newBuilder().setProductType(productType).build();
    }
}
