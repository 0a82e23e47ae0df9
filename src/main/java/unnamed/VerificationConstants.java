/*
 * Holds one shared Checksum built from a tag string and 16.
 */
package unnamed;

public abstract class VerificationConstants {
    public static final Checksum logger = new Checksum("PhoneskyVerificationUtils", 16);
}
