/*
 * Response subclass that carries an extra raw byte array alongside the base value.
 */
package unnamed;

public final class ByteKeyWrapper extends ResponseBase {
    public byte[] bytes;

    public ByteKeyWrapper(Object value, boolean flag) {
        super(value, flag);
    }
}
