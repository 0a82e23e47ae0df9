/*
 * NTRU public key that wraps NtruKeyParameters and reports the algorithm as NTRU with X.509
 * format. Equality and hashCode both work on copies of the public key bytes, so two keys with
 * equal bytes are equal and hash alike. getEncoded builds a SubjectPublicKeyInfo from the
 * parameters and returns its encoding. The parameters field is transient, so Java serialization
 * leaves it out.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class NtruPublicKey implements PublicKey, Key {
    public transient NtruKeyParameters key;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof NtruPublicKey) {
            NtruPublicKey other = (NtruPublicKey) obj;

            // Objects of any other type are never equal; for two keys only the byte contents
            // count, not the parameter objects themselves.
            return Arrays.equals(DocScannerUtils.cloneBytes(key.publicKey), DocScannerUtils.cloneBytes(other.key.publicKey));
        }

        return false;
    }

    @Override
    public String getAlgorithm() {
        return "NTRU";
    }

    /**
     * Return the distinguished encoding of this key.
     */
    @Override
    public byte[] getEncoded() {
        try {
            // If building or encoding the structure throws IOException, the method returns null.
            return CaptureSessionStore.createSubjectPublicKeyInfo(key).getEncoded();
        }
        catch (IOException e) {

        }
        return null;
    }

    @Override
    public String getFormat() {
        return "X.509";
    }


    @Override
    public int hashCode() {
        // Hashing the same bytes that equals compares keeps equal keys at equal hash codes.
        return DocScannerUtils.hashBytes(DocScannerUtils.cloneBytes(key.publicKey));
    }
}
