/*
 * Exposes LmsKeyParameters through the JCA PublicKey interface, reporting algorithm "LMS" and
 * format "X.509". getEncoded builds the encoding through CaptureSessionStore.toPublicKeyInfo,
 * while equals and hashCode both use the parameters' own getEncoded bytes, so equal keys hash
 * alike.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class LmsPublicKey2 implements PublicKey, Key {
    /**
     * Transient, so default Java serialization skips it; every method except the identity check in
     * equals dereferences it.
     */
    public transient LmsKeyParameters key;

    @Override
    public final String getAlgorithm() {
      return "LMS";
   }

    @Override
    public final byte[] getEncoded() {
        try {
            byte[] encoded = CaptureSessionStore.toPublicKeyInfo(this.key).getEncoded();
            return encoded;
        } catch (IOException e) {
            // Encoding failure yields null rather than an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof LmsPublicKey2) {
            LmsPublicKey2 otherKey = (LmsPublicKey2)other;

            try {
                // Keys match when their parameter encodings are equal byte for byte; a failure to
                // encode either one counts as unequal.
                return Arrays.equals(this.key.getEncoded(), otherKey.key.getEncoded());
            } catch (IOException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        try {
            int hash = DocScannerUtils.hashOf(this.key.getEncoded());
            return hash;
        } catch (IOException e) {
            // Any key whose encoding fails hashes to -1.
            return -1;
        }
    }
}
