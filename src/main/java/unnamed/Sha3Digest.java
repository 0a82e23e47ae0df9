/*
 * SHA-3 digest built on a sponge base. The constructor accepts only 224, 256, 384 or 512 bits, and
 * the algorithm name is "SHA3-" plus that size. Finishing first calls padBits(2, 2), then lets the
 * parent produce the output.
 */
package unnamed;

import org.bouncycastle.crypto.CryptoServicePurpose;

public final class Sha3Digest extends SpongeDigest {
    public Sha3Digest(int bitLength) {
        super(checkBitLength(bitLength), CryptoServicePurpose.ANY);
    }

    // rejects sizes other than the four SHA-3 variants before the parent is set up
    private static int checkBitLength(int bitLength) {
        if (bitLength != 224 && bitLength != 256 && bitLength != 384 && bitLength != 512) {
            CoroutineErrors.fail(StringHelper.concatWithInt("'bitLength' ", bitLength, " not supported for SHA-3"));
            // throw null raises a NullPointerException if fail returns, so construction never
            // proceeds with an unsupported size.
            throw null;
        }
        return bitLength;
    }

    @Override
    public final String getAlgorithmName() {
        return "SHA3-" + this.bitLength;
    }

    @Override
    public final int doFinal(int offset, byte[] out) {
        padBits(2, 2);
        return super.doFinal(offset, out);
    }
}
