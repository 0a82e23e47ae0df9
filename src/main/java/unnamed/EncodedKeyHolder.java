/*
 * Wraps a SignedPayload and hands equality, hashing and the encoded bytes to it, so two holders
 * are equal exactly when their payloads are.
 */
package unnamed;

import java.io.Serializable;

public final class EncodedKeyHolder implements EncodedKey, Serializable {
    /**
     * Transient, so default Java serialization does not write it.
     */
    public transient SignedPayload keyMaterial;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EncodedKeyHolder)) {
            return false;
        }

        EncodedKeyHolder that = (EncodedKeyHolder) obj;
        return this.keyMaterial.equals(that.keyMaterial);
    }

    @Override
    public final byte[] getEncoded() {
        return keyMaterial.getEncoded();
    }

    @Override
    public final int hashCode() {
        return this.keyMaterial.hashCode();
    }
}
