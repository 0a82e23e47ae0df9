/*
 * Exposes NH key data as a Java PrivateKey that reports PKCS#8 format. It encodes the key through
 * KeyInfoEncoder with its attributes, and it compares and hashes keys by their coefficient arrays.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyWrapper implements Key, PrivateKey {
    public transient NhKeyParameters keyData;
    public transient KeyAttributes algorithmParams;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PrivateKeyWrapper)) return false;
        PrivateKeyWrapper other = (PrivateKeyWrapper) o;
        return Arrays.equals(DocScannerUtils.cloneShorts(this.keyData.coefficients),
                DocScannerUtils.cloneShorts(other.keyData.coefficients));
    }

    @Override
    public final String getAlgorithm() { return "NH"; }

    @Override
    public final byte[] getEncoded() {
        try {
            // An IOException during encoding yields null rather than an exception.
            return KeyInfoEncoder.createPrivateKeyInfo(this.keyData, this.algorithmParams).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() { return "PKCS#8"; }

    @Override
    public final int hashCode() {
        short[] coefficients = DocScannerUtils.cloneShorts(this.keyData.coefficients);
        if (coefficients == null) return 0;
        int hashCode = coefficients.length + 1;
        // Walks the coefficients from last to first, starting at length + 1, then multiplies by
        // 257 and XORs in the low byte. For {1, 2} this gives 3, then 769, then 197632.
        for (int i = coefficients.length - 1; i >= 0; i--) {
            hashCode = (hashCode * 257) ^ (coefficients[i] & 255);
        }
        return hashCode;
    }
}
