/*
 * Primitive ASN.1 value backed by a byte array. Equality compares contents, and hashing and the
 * text form derive from the same bytes. Encoding writes the bytes under a fixed tag, with a length
 * that encodedLength reports to match.
 */
package unnamed;

import java.util.Arrays;

/**
 * ASN.1 string value held as raw bytes.
 */
public final class ByteArrayValue extends AsnPrimitive implements AsnComparable {
    public static final AsnTypeDescriptor TYPE = new AsnTypeDescriptor(5, ByteArrayValue.class);

    public final byte[] bytes;

    /**
     * Creates the value from an array of bytes.
     */
    public ByteArrayValue(byte[] bytes) {
        // Keeps the caller's array without copying, so later writes to it change this value's
        // text, hash and encoding.
        this.bytes = bytes;
    }

    /**
     * @return The string contents
     */
    @Override
    public final String stringValue() {
        // The text comes from HexUtils.encode over the bytes, not from reading them as characters.
        return HexUtils.encode(bytes);
    }

    @Override
    public final int hashCode() {
        return DocScannerUtils.hashBytes(bytes);
    }

    @Override
    public final boolean asn1Equals(AsnPrimitive other) {
        if (!(other instanceof ByteArrayValue))
            return false;

        ByteArrayValue rhs = (ByteArrayValue) other;
        return Arrays.equals(bytes, rhs.bytes);
    }

    @Override
    public final void encode(LockedSet buf, boolean withTag) {
        // universal tag number 27
        buf.writeTagged(27, bytes, withTag);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(final boolean withTag) {
        return LockedSet.lengthOf(bytes.length, withTag);
    }

    @Override
    public final String toString() {
        return stringValue();
    }
}
