/*
 * An ASN.1 primitive that holds raw bytes. ASN.1 equality compares content, text conversions go
 * through ByteStrings.fromBytes, and encoding hands the bytes to LockedSet.
 */
package unnamed;

import java.util.Arrays;

public final class OctetString extends AsnPrimitive implements AsnComparable {
    public static final AsnUniversalType TYPE = new AsnUniversalType(15, OctetString.class);
    /**
     * Kept as given rather than copied, so later changes to the caller's array show up here.
     */
    public final byte[] data;

    public OctetString(byte[] data) {
        this.data = data;
    }

    @Override // unnamed.AsnPrimitive
    public final String asString() {
        return ByteStrings.fromBytes(this.data);
    }

    @Override
    public final int hashCode() {
        return DocScannerUtils.hashBytes(this.data);
    }

    @Override // unnamed.AsnPrimitive
    public final boolean isConstructed() {
        return false;
    }

    @Override // unnamed.AsnPrimitive
    public final boolean asn1Equals(AsnPrimitive asnPrimitive) {
        if (!(asnPrimitive instanceof OctetString)) {
            return false;
        }
        // Compares content, so two instances that wrap equal but separate arrays match.
        return Arrays.equals(this.data, ((OctetString) asnPrimitive).data);
    }

    @Override // unnamed.AsnPrimitive
    public final int encodedLength(boolean withIdentifier) {
        // The length comes from LockedSet.lengthWithHeader, which receives the byte count and
        // whether the identifier is included.
        return LockedSet.lengthWithHeader(this.data.length, withIdentifier);
    }

    @Override // unnamed.AsnPrimitive
    public final void encode(LockedSet lockedSet, boolean withIdentifier) {
        lockedSet.writeEncoded(19, this.data, withIdentifier);
    }

    @Override
    public final String toString() {
        return ByteStrings.fromBytes(this.data);
    }
}
