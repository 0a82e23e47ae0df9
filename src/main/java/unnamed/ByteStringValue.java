/*
 * Wraps a byte array as an ASN.1-style primitive: text comes from StringConversions over the
 * bytes, equality and hashing go by content, and encoding writes the bytes as one primitive
 * element.
 */
package unnamed;

import java.util.Arrays;

/**
 * String value held as raw bytes.
 */
public final class ByteStringValue extends AsnPrimitive implements AsnComparable {

    public static final AsnUniversalType TYPE = new AsnUniversalType(
        11, ByteStringValue.class);

    /** the byte array which is the primitive value of this object */
    public final byte[] value;

    /** Constructs an instance from the specified Java byte array */
    public ByteStringValue(byte[] value) {
        super();
        // The caller's array is kept as is, so later changes to it alter this value, its text and
        // its hash.
        this.value = value;
    }

    @Override
    public final String toString() {
        return StringConversions.fromByteArray(value);
    }

    @Override
    public final String asText() {
        return StringConversions.fromByteArray(value);
    }

    @Override
    public final int hashCode() {
        return DocScannerUtils.hashBytes(value);
    }

    @Override
    public final boolean asn1Equals(AsnPrimitive other) {
        if (!(other instanceof ByteStringValue))
            return false;

        ByteStringValue that = (ByteStringValue) other;
        // Arrays.equals compares length and each byte; two null arrays count as equal.
        return Arrays.equals(this.value, that.value);
    }

    @Override
    public final void encode(LockedSet encoder, boolean withTag) {
        encoder.writePrimitive(18, value, withTag);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Sized from value.length and withTag, the same inputs that encode hands to
        // writePrimitive.
        return LockedSet.primitiveLength(value.length, withTag);
    }

}
