/*
 * Primitive config marked ALGORITHM_NOT_FIPS through a static constant. Loading the class also
 * constructs a ConfigInitializer with argument 1.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;

public final class FipsCompatibilityConfig implements PrimitiveConfig {
    public static final TinkFipsUtil$AlgorithmFipsCompatibility fipsCompatibility = TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;

    static {
        new ConfigInitializer(1);
    }
}
