/*
 * Wraps a byte array as a primitive ASN value. Equality compares array contents with
 * Arrays.equals, while the hash and the string form come from helper classes. encode writes the
 * bytes behind tag 21, and encodedLength sizes them from the array length. The constructor keeps
 * the caller's array without copying it, so later changes to that array show up in comparisons and
 * encodings.
 */
package unnamed;

import java.util.Arrays;

public final class BytesValue extends AsnPrimitive implements AsnComparable {
    public static final AsnTypeDescriptor ADAPTER = new AsnTypeDescriptor(23, BytesValue.class);
    public final byte[] data;

    public BytesValue(byte[] data) {
        this.data = data;
    }

    @Override
    public String getString() {
        return ByteStrings.fromBytes(this.data);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hash(this.data);
    }

    @Override
    public boolean asnEquals(AsnPrimitive asnPrimitive) {
        if (!(asnPrimitive instanceof BytesValue)) {
            return false;
        }
        BytesValue other = (BytesValue) asnPrimitive;
        return Arrays.equals(this.data, other.data);
    }

    @Override
    public void encode(LockedSet out, boolean withTag) {
        // 21 is the tag written in front of the raw bytes
        out.writePrimitive(21, this.data, withTag);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean withTag) {
        // The length depends only on the byte count and on whether the tag is included, which
        // matches what encode writes.
        return LockedSet.encodedLength(this.data.length, withTag);
    }
}
