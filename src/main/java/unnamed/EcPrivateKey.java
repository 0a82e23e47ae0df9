/*
 * Holds an EC key as two KeyComponents, the public one built with 4 and the private one with 2,
 * each made of two byte arrays. The key can be built from one flat encoding or from four separate
 * arrays. getEncoded concatenates the four arrays back in the same order.
 */
package unnamed;

public final class EcPrivateKey extends ResponseBase {
    public final KeyComponent privateKey;

    public final KeyComponent publicKey;

    public EcPrivateKey(KeyParameters fsjParams, byte[] data) {
        super(fsjParams, true);
        int encodedLength = fsjParams.engine.getLength();
        // The flat form must hold exactly four fields of the engine length n. With n = 32 the data
        // is 128 bytes, split as public 0–32 and 32–64, then private 64–96 and 96–128.
        int requiredLen = encodedLength * 4;
        // A length mismatch ends the constructor with an exception before either component is set.
        if (data.length != requiredLen) {
            String msg = "private key encoding does not match parameters";
            CoroutineErrors.illegalArgument(msg);
            throw new NullPointerException();
        }
        int coordSize = encodedLength * 2;
        publicKey = new KeyComponent(DocScannerUtils.copyRange(0, encodedLength, data), 4,
                DocScannerUtils.copyRange(encodedLength, coordSize, data));
        privateKey = new KeyComponent(DocScannerUtils.copyRange(coordSize, encodedLength * 3, data), 2,
                DocScannerUtils.copyRange(encodedLength * 3, requiredLen, data));
    }

    public EcPrivateKey(KeyParameters params, byte[] publicFirst, byte[] publicSecond,
                        byte[] privateFirst, byte[] privateSecond) {
        super(params, true);
        publicKey = new KeyComponent(publicFirst, 4, publicSecond);
        privateKey = new KeyComponent(privateFirst, 2, privateSecond);
    }

    /**
     * Encodes this key to bytes.
     */
    public final byte[] getEncoded() {
        // The part order matches the flat constructor's layout, so a key built from flat data
        // encodes back into that same layout.
        byte[][] parts = new byte[4][];
        parts[0] = publicKey.first;
        parts[1] = publicKey.second;
        parts[2] = privateKey.first;
        parts[3] = privateKey.second;
        return DocScannerUtils.concatAll(parts);
    }
}
