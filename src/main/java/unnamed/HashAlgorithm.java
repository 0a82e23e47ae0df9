/*
 * Wraps an algorithm name string, and toString returns that name unchanged. The three shared
 * constants hold SHA256, SHA384 and SHA512, and equality is by identity because equals is not
 * overridden.
 */
package unnamed;

/**
 * Named hash algorithms.
 */
public final class HashAlgorithm {

    /**
     * sha-256
     */
    public static final HashAlgorithm SHA256 = new HashAlgorithm("SHA256");

    /**
     * sha-384
     */
    public static final HashAlgorithm SHA384 = new HashAlgorithm("SHA384");

    /**
     * sha-512
     */
    public static final HashAlgorithm SHA512 = new HashAlgorithm("SHA512");

    public final String name;

    public HashAlgorithm(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
