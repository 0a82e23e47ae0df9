package unnamed;

/**
 * Set on a BillingManager when subscriptions may go through its fallback action.
 */
public interface SubscriptionHandler {
}
