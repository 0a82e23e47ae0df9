/*
 * Parses a public key encoded as two equal-width coordinates of the curve's byte length, and
 * rejects input whose length is not exactly twice that.
 */
package unnamed;

public final class EncodedEcPublicKey extends ResponseBase {
    public final EcPoint point;

    public EncodedEcPublicKey(EcParams ecParams, byte[] encoded) {
        super(ecParams, false);
        int k = ecParams.curve.byteLength();
        int length = encoded.length;
        // the encoding is the two coordinates back to back
        if (length != k * 2) {
            CoroutineErrors.invalidArgument("public key encoding does not match parameters");
            throw null;
        }
        // Example: with k = 32, a 64-byte input splits into bytes 0 to 31 and 32 to 63.
        this.point = new EcPoint(DocScannerUtils.copyRange(0, k, encoded), 2, DocScannerUtils.copyRange(k, length, encoded));
    }
}
