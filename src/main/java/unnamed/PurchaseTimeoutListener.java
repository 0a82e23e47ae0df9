package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Answer of a purchases query, or of its timeout (then with an empty list).
 */
public interface PurchaseTimeoutListener {

    void onTimeout(BillingResult result, List<Purchase> purchases);
}
