package unnamed;

/**
 * A class for holding a byte array
 *
 */
public final class ByteArrayContent extends ResponseBase {

    /**
     * Holds the byte array data
     */
    public final byte[] data;

    /**
     * Constructs a new ByteArrayContent
     *
     * @param source the source for this response
     * @param data the byte array
     */
    public ByteArrayContent(ResponseSource source,
                            byte[] data) {
        super(source, false);
        this.data = DocScannerUtils.cloneBytes(data);
    }
}
