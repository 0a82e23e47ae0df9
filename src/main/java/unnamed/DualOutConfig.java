/*
 * Immutable pair of primary and secondary output configs, with equality and hashing over both.
 */
package unnamed;

public final class DualOutConfig {
    public final OutputConfig primaryOutConfig;
    public final OutputConfig secondaryOutConfig;

    public DualOutConfig(OutputConfig primaryOutConfig, OutputConfig secondaryOutConfig) {
        this.primaryOutConfig = primaryOutConfig;
        this.secondaryOutConfig = secondaryOutConfig;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof DualOutConfig) {
                DualOutConfig dualOutConfig = (DualOutConfig) other;
                // Equal only when both the primary and the secondary configs are equal by their
                // own equals.
                if (this.primaryOutConfig.equals(dualOutConfig.primaryOutConfig) && this.secondaryOutConfig.equals(dualOutConfig.secondaryOutConfig)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with the multiplier 1000003 in int arithmetic; two fields hashing
        // to 0 give (0 ^ 1000003) * 1000003, which overflows to -721379959.
        return ((this.primaryOutConfig.hashCode() ^ 1000003) * 1000003) ^ this.secondaryOutConfig.hashCode();
    }

    @Override
    public final String toString() {
        return "DualOutConfig{primaryOutConfig=" + this.primaryOutConfig + ", secondaryOutConfig=" + this.secondaryOutConfig + "}";
    }
}
