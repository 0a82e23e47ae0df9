/*
 * Response of a given type that stores the bytes DocScannerUtils.cloneBytes returns for the
 * argument.
 */
package unnamed;

public final class ByteArrayPayload2 extends ResponseBase {
  public final byte[] payload;
  
  public ByteArrayPayload2(ResponseType type, byte[] bytes) {
    super(type, false);
    this.payload = DocScannerUtils.cloneBytes(bytes);
  }
}
