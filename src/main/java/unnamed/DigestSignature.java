/*
 * Signature implementation whose output is a MessageDigest hash of the data fed in. Single bytes
 * and byte ranges go into the digest, and doFinal returns the hash. Initialising for signing runs
 * the parent's setup first, then resets the digest, so any earlier input is dropped.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;

public final class DigestSignature extends SignatureBase {
    public final MessageDigest digest;

    public DigestSignature(ResultListener resultListener, String algorithm) throws NoSuchAlgorithmException {
        super(resultListener);
        this.digest = MessageDigest.getInstance(algorithm);
    }

    @Override
    public final byte[] doFinal() {
        return this.digest.digest();
    }

    @Override
    public final void updateByte(byte value) {
        this.digest.update(value);
    }

    @Override
    public final void updateBytes(int offset, int length, byte[] bytes) {
        this.digest.update(bytes, offset, length);
    }

    @Override
    public final void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
        super.engineInitSign(privateKey);
        this.digest.reset();
    }
}
