package unnamed;

/**
 * Marks the premium screen's BillingManager as one whose subscriptions may go through its
 * fallback action.
 */
public final class PremiumItemHandler implements SubscriptionHandler {
}
