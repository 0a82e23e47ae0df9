/*
 * Wraps a KeyParams as a java.security.PublicKey whose identity is its encoded bytes. equals and
 * hashCode both work on the cloneBytes result of keyInfo.encoded, so equal keys hash alike.
 * getEncoded re-encodes keyInfo through CaptureSessionStore, and getAlgorithm normalizes the
 * parameter name.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey3 implements PublicKey, Key {
    /**
     * Being transient, this field is skipped by default Java serialization.
     */
    public transient KeyParams keyInfo;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof X509PublicKey3) {
            X509PublicKey3 other = (X509PublicKey3) obj;
            return Arrays.equals(DocScannerUtils.cloneBytes(this.keyInfo.encoded), DocScannerUtils.cloneBytes(other.keyInfo.encoded));
        }
        return false;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return AlgorithmNames.normalize(((ParameterSpec) this.keyInfo.parameters).name);
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        try {
            return CaptureSessionStore.toKeyInfo(this.keyInfo).getEncoded();
        } catch (IOException e) {
            // An encoding failure yields null rather than an exception, so callers must handle a
            // null result.
            return null;
        }
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return DocScannerUtils.hashBytes(DocScannerUtils.cloneBytes(this.keyInfo.encoded));
    }
}
