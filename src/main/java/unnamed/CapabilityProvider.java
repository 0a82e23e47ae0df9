/*
 * Base whose two capability checks return false unless a subclass overrides them.
 */
package unnamed;

public abstract class CapabilityProvider {

    public boolean supportsState(int[] states) {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }
}
