package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;

public abstract class FipsConstants implements FipsAwareSpec{
    /**
     * Set to 0 in the static block, so it is available once the class is initialised.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        TinkFipsUtil$AlgorithmFipsCompatibility compatibility =
                TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
    }
}
