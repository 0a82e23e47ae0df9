package unnamed;

/**
 * A purchases query that a BillingManager holds until its client can run it.
 */
public interface PurchaseQuery {
}
