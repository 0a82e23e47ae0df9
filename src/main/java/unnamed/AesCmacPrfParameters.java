/*
 * Holds the parameters of an AES-CMAC PRF key, whose only setting is the key size in bytes. create
 * accepts only 16 or 32 bytes. Two instances are equal exactly when their key sizes match, and
 * hashCode is built from the same value.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacPrfParameters extends CryptoParameters {
    public final int keySize;

    public AesCmacPrfParameters(int keySize) {
        this.keySize = keySize;
    }

    public static AesCmacPrfParameters create(int keySizeBytes)
            throws InvalidAlgorithmParameterException {
        // The message reports bits, so a 24-byte request reads "Invalid key size 192".
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw new InvalidAlgorithmParameterException(
                    String.format(
                            "Invalid key size %d; only 128-bit and 256-bit are supported",
                            keySizeBytes * 8));
        }
        return new AesCmacPrfParameters(keySizeBytes);
    }

    @Override
    public final boolean hasIdRequirement() {
        // These parameters never require an ID.
        return false;
    }
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AesCmacPrfParameters)) {
            return false;
        }
        return ((AesCmacPrfParameters) o).keySize == keySize;
    }

    @Override
    public final int hashCode() {
        // Including the class keeps this hash apart from that of other types hashed from a single
        // int.
        return Objects.hash(AesCmacPrfParameters.class, keySize);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AesCmac PRF Parameters (");
        return StringHelper.appendIntAndString(keySize, "-byte key)", builder);
    }
}
