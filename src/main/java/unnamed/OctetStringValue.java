/*
 * ASN.1 primitive holding raw bytes: it compares and hashes by byte content, turns the bytes into
 * a string through AsnStrings and writes them as a primitive through LockedSet.
 */
package unnamed;

import java.util.Arrays;

public final class OctetStringValue extends AsnPrimitive implements AsnComparable {
    public static final UniversalTypeInfo TYPE = new UniversalTypeInfo(19, OctetStringValue.class);
    /**
     * Stored by reference as passed, so later changes to the caller's array show in equality,
     * hashing and encoding.
     */
    public final byte[] bytes;

    public OctetStringValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final String getString() {
        return AsnStrings.fromBytes(this.bytes);
    }

    @Override
    public final int hashCode() {
        return DocScannerUtils.hashBytes(this.bytes);
    }

    @Override
    public final boolean contentEquals(AsnPrimitive asnPrimitive) {
        if (!(asnPrimitive instanceof OctetStringValue)) {
            return false;
        }
        // Arrays.equals compares length and each byte, so two distinct arrays with the same
        // content are equal.
        return Arrays.equals(this.bytes, ((OctetStringValue) asnPrimitive).bytes);
    }

    @Override
    public final void writeTo(LockedSet lockedSet, boolean z) {
        lockedSet.writePrimitive(20, this.bytes, z);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        // The length depends only on the byte count and the flag, never on the byte values.
        return LockedSet.lengthOfEncoding(this.bytes.length, z);
    }

    @Override
    public final String toString() {
        return AsnStrings.fromBytes(this.bytes);
    }
}
