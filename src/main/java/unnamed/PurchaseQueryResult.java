package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * The purchases of one store query, sorted by BillingManager.processPurchase: confirmed ones in
 * {@link #purchased}, pending ones in {@link #pending}.
 */
public final class PurchaseQueryResult {
    public final ArrayList<Purchase> purchased = new ArrayList<>();
    public final ArrayList<Purchase> pending = new ArrayList<>();
}
