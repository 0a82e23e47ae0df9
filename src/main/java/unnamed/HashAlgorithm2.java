/*
 * Three named SHA hash constants, each carrying only a name string that toString returns.
 */
package unnamed;

/** Hash algorithm identifiers. */
public final class HashAlgorithm2 {

    public static final HashAlgorithm2 SHA256 = new HashAlgorithm2("SHA256");

    public static final HashAlgorithm2 SHA384 = new HashAlgorithm2("SHA384");

    public static final HashAlgorithm2 SHA512 = new HashAlgorithm2("SHA512");

    public final String name;

    /**
     * Public, so other names can be created; the name is not checked.
     */
    public HashAlgorithm2(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
