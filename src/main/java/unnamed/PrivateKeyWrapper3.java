/*
 * PrivateKey that wraps key data and its attributes. Equality and hashing both use copies of the
 * encoded key bytes, so keys with the same bytes are equal and hash alike. getEncoded builds a
 * PKCS#8 key-info structure from both fields. keyData must be set before equals, hashCode or
 * getAlgorithm, which dereference it.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyWrapper3 implements PrivateKey, Key {
    public transient PrivateKeyData keyData;
    public transient EncodedAttributes keyParams;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof PrivateKeyWrapper3) {
            PrivateKeyWrapper3 other2 = (PrivateKeyWrapper3) other;
            // Compares byte contents, not array identity.
            return Arrays.equals(DocScannerUtils.cloneBytes(keyData.encoded), DocScannerUtils.cloneBytes(other2.keyData.encoded));
        }

        return false;
    }

    @Override
    public final String getAlgorithm() {
        // The key's params must be a KeyParameters, or the cast throws.
        return AlgorithmNames.getName(((KeyParameters) keyData.params).algorithm);
    }

    @Override
    public final byte[] getEncoded() {
        byte[] encoding;
        try {
            encoding = CameraKeyMapper.createKeyInfo(keyData, keyParams).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null instead of an exception.
            encoding = null;
        }
        return encoding;
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return DocScannerUtils.hashBytes(DocScannerUtils.cloneBytes(keyData.encoded));
    }
}
