package unnamed;

/**
 * Posted (sticky) whenever BillingEntitlementManager has re-read the stored entitlements.
 */
public final class EntitlementUpdatedEvent {
}
