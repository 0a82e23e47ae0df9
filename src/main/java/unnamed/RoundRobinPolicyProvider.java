/*
 * The policy's name is round_robin, and its picker is a new RoundRobinBalancer over the given
 * helper. getStats always returns a status carrying "no service config".
 */
package unnamed;

/**
 * Provides the "round_robin" load-balancing policy.
 */
public final class RoundRobinPolicyProvider extends SelectionPolicy {

    public static final int PRIORITY = 0;

    @Override
    public String getName() {
        return "round_robin";
    }

    @Override
    public DocScannerUtils createPicker(HedgeAttempt helper) {
        return new RoundRobinBalancer(helper);
    }

    @Override
    public StatusOrValue getStats() {
        return new StatusOrValue("no service config");
    }
}
