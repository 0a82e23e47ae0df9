package unnamed;

/**
 * A response that keeps a copy of its data bytes.
 */
public final class ByteArrayResponse extends ResponseBase {
    public final byte[] data;

    /**
     * Initializes a new instance of the {@code ByteArrayResponse}.
     *
     * @param  apdu the APDU this response belongs to.
     * @param  data the response data; a copy is stored.
     */
    public ByteArrayResponse(final IApdu apdu, final byte[] data) {
        super(apdu);
        // Copied so later changes to the caller's array do not reach this response.
        this.data = ByteUtils.cloneBytes(data);
    }
}
