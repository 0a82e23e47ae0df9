/*
 * Presents key parameters and attributes as a java.security.PrivateKey. Its encoding is a PKCS#8
 * structure built by createKeyInfo from both fields, and the algorithm name comes from the
 * parameter set's name. Equality and hash code depend only on the parameters' own encoding. Both
 * fields are transient and are assigned nowhere in this class.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyWrapper2 implements PrivateKey, Key {

    public transient AttributeSet attributes;
    public transient PrivateKeyParams params;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PrivateKeyWrapper2) {
            PrivateKeyWrapper2 other = (PrivateKeyWrapper2) o;
            // Attributes are ignored in the comparison, so two wrappers with the same params but
            // different attributes are equal even though their getEncoded results differ.
            return Arrays.equals(params.getEncoded(), other.params.getEncoded());
        } else {
            return false;
        }
    }

    @Override
    public final String getAlgorithm() {
        return StringUtil.normalize(((KeyParameterSet) params.parameters).name);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return CameraKeyMapper.createKeyInfo(params, attributes).getEncoded();
        } catch (IOException ex) {
            // An encoding failure yields null instead of an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return DocScannerUtils.hashBytes(params.getEncoded());
    }
}
