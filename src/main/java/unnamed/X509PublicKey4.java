/*
 * Public key whose equality and hash code both come from its encoded bytes, so two instances with
 * the same encoding compare equal and hash alike. getEncoded computes the encoding from keyInfo on
 * first use and caches it.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey4 implements PublicKey, Key
{
    /**
     * Transient fields are left out of default Java serialization.
     */
    public transient PublicKeyParams keyInfo;
    public transient String algorithmName;
    public transient byte[] encodedCache;
    
    @Override
    public final boolean equals(final Object o) {
        // Comparing encodings keeps equals consistent with hashCode, which hashes the same bytes.
        return o == this || (o instanceof X509PublicKey4 && Arrays.equals(this.getEncoded(), ((X509PublicKey4)o).getEncoded()));
    }
    
    @Override
    public final String getAlgorithm() {
        return this.algorithmName;
    }
    
    @Override
    public final byte[] getEncoded() {
        if (this.encodedCache == null) {
            this.encodedCache = KeyEncoding.encode(this.keyInfo);
        }
        return ByteArrayUtils.cloneBytes(this.encodedCache);
    }
    
    @Override
    public final String getFormat() {
        return "X.509";
    }
    
    @Override
    public final int hashCode() {
        return ByteArrayUtils.hashBytes(this.getEncoded());
    }
}
