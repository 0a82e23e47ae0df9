/*
 * Public key in X.509 form whose encoded bytes are built from keyInfo on first use and then
 * cached. Equality and hashing both use the encoded bytes, so two keys with equal encodings match.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey implements PublicKey, Key {
    /**
     * The fields are transient, so default Java serialization skips them.
     */
    public transient String algorithm;
    public transient byte[] encodedKey;
    public transient PublicKeyParams keyInfo;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof X509PublicKey) {
            return Arrays.equals(getEncoded(), ((X509PublicKey) other).getEncoded());
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return this.algorithm;
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        if (this.encodedKey == null) {
            // keyInfo must be set before the first call, since the encoding is derived from it
            // only once.
            this.encodedKey = TransferHelper.encodeKey(this.keyInfo);
        }
        return DocScannerUtils.cloneBytes(this.encodedKey);
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return DocScannerUtils.hashBytes(getEncoded());
    }
}
