package unnamed;

/**
 * Marks the query that a BillingManager made at start still has to run.
 */
public final class InitialPendingQuery implements PurchaseQuery {
}
