package unnamed;

/**
 * What BillingManager.tryFallback runs instead of the purchase flow.
 */
public interface FallbackAction extends Runnable {
}
