/*
 * Holds five byte arrays, each stored as the result of DocScannerUtils.cloneBytes on the
 * constructor argument, and passes the sentinel with true to the superclass.
 */
package unnamed;

public final class KeySetParams extends ResponseBase {
    public final byte[] ivBytes;
    public final byte[] saltBytes;
    public final byte[] keyBytes;
    public final byte[] macBytes;
    public final byte[] dataBytes;


    public KeySetParams(DefaultSentinel defaultSentinel, byte[] iv, byte[] salt, byte[] keyBytes, byte[] macBytes, byte[] dataBytes) {
        super(defaultSentinel, true);
        this.saltBytes = DocScannerUtils.cloneBytes(salt);
        this.ivBytes = DocScannerUtils.cloneBytes(iv);
        this.keyBytes = DocScannerUtils.cloneBytes(keyBytes);
        this.macBytes = DocScannerUtils.cloneBytes(macBytes);
        this.dataBytes = DocScannerUtils.cloneBytes(dataBytes);
    }

}
