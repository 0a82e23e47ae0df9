/*
 * Wraps a byte array, passed through DocScannerUtils.cloneBytes, together with a payload header
 * that goes to the base response.
 */
package unnamed;

public final class ByteArrayPayload extends ResponseBase {
    public final byte[] data;

    public ByteArrayPayload(PayloadType header, byte[] data) {
        super(header, false);
        byte[] localData = data;
        this.data = DocScannerUtils.cloneBytes(localData);
    }
}
