/*
 * A PrivateKey whose PKCS#8 encoding is built from publicKeyInfo and params on the first
 * getEncoded call and then cached in encodedKey. Every getEncoded result passes through
 * DocScannerUtils.cloneBytes. A key info that is not private is sent to
 * CoroutineErrors.throwIllegalArgumentMessage instead. equals and hashCode both work on
 * getEncoded, so two keys are equal exactly when their encodings match.
 */
package unnamed;

import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class Pkcs8PrivateKey implements PrivateKey, Key {
    public transient String algorithm;
    public transient PrivateKeyParams publicKeyInfo;
    public transient byte[] encodedKey;
    public transient KeyAttributes params;

    public String getAlgorithm() {
        return this.algorithm;
    }

    public String getFormat() {
        return "PKCS#8";
    }

    public byte[] getEncoded() {
        // The encoding is built only while the cache is empty; later calls reuse the cached bytes.
        if (this.encodedKey == null) {
            AsymmetricKey pubKeyInfo = this.publicKeyInfo;
            KeyAttributes encParams = this.params;
            if (pubKeyInfo.isPrivate) {
                this.encodedKey = null;
                try {
                    this.encodedKey = CameraKeyMapper.createKeyInfo(pubKeyInfo, encParams).getEncodedBytes();
                } catch (Exception e) {
                }
            } else {
                CoroutineErrors.throwIllegalArgumentMessage("public key found");
                return null;
            }
        }

        return DocScannerUtils.cloneBytes(this.encodedKey);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Pkcs8PrivateKey) {
            Pkcs8PrivateKey other = (Pkcs8PrivateKey)o;
            return Arrays.equals(this.getEncoded(), other.getEncoded());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return DocScannerUtils.hashBytes(this.getEncoded());
    }
}
