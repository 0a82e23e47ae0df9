package unnamed;

/**
 * Holds its own copy, so later changes to the passed array are not seen.
 */
public final class ImmutableByteArray implements ByteData {
    public final byte[] bytes;

    public ImmutableByteArray(byte[] bytes) {
        // make a copy to ensure the caller can't modify
        this.bytes = new byte[bytes.length];
        System.arraycopy(bytes, 0, this.bytes, 0, bytes.length);
    }
}
