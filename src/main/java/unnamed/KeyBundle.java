/*
 * Reads and writes an ASN.1 sequence made of a version integer, three octet strings and an
 * optional fifth element. getInstance parses a primitive into the fields, copying each octet
 * array. provide rebuilds a sequence in the same order, so a parsed bundle can be written back
 * out.
 */
package unnamed;

public final class KeyBundle extends AbstractKey {
    public int version;
    public byte[] firstBytes;
    public byte[] secondBytes;
    public byte[] thirdBytes;
    public AsnTaggedBytes extension;

    /**
     * Null input gives null. Elements are read by index, so at least four must be present. A fifth
     * element is read only when the size is exactly 5; any elements beyond five are ignored.
     */
    public static KeyBundle getInstance(AsnPrimitive asnPrimitive) {
        if (asnPrimitive == null) {
            return null;
        }
        AsnSequenceReader sequence = AsnSequenceReader.getSequence(asnPrimitive);
        KeyBundle keyBundle = new KeyBundle();
        int intValue = AsnInteger.fromObject(sequence.getObjectAt(0)).intValue();
        keyBundle.version = intValue;
        // Only version 0 is accepted. Any other value goes to CoroutineErrors.fail, and null is
        // returned if that call comes back.
        if (intValue != 0) {
            CoroutineErrors.fail("unrecognized version");
            return null;
        }
        keyBundle.firstBytes = DocScannerUtils.cloneBytes(AsnOctetStringReader.getOctetString(sequence.getObjectAt(1)).octets);
        keyBundle.secondBytes = DocScannerUtils.cloneBytes(AsnOctetStringReader.getOctetString(sequence.getObjectAt(2)).octets);
        keyBundle.thirdBytes = DocScannerUtils.cloneBytes(AsnOctetStringReader.getOctetString(sequence.getObjectAt(3)).octets);
        if (sequence.size() == 5) {
            AsnObject objectAt = sequence.getObjectAt(4);
            AsnTaggedBytes asnTaggedBytes = null;
            if (objectAt instanceof AsnTaggedBytes) {
                asnTaggedBytes = (AsnTaggedBytes) objectAt;
            } else if (objectAt != null) {
                AsnSequenceReader innerSequence = AsnSequenceReader.getSequence(objectAt);
                asnTaggedBytes = new AsnTaggedBytes();
                asnTaggedBytes.octets = DocScannerUtils.cloneBytes(AsnOctetStringReader.getOctetString(innerSequence.getObjectAt(0)).octets);
            }
            keyBundle.extension = asnTaggedBytes;
        }
        return keyBundle;
    }

    @Override
    public final AsnPrimitive provide() {
        AsnSequenceBuilder asnSequenceBuilder = new AsnSequenceBuilder();
        asnSequenceBuilder.add(new AsnInteger(this.version));
        asnSequenceBuilder.add(new AsnOctetStringValue(this.firstBytes, 0));
        asnSequenceBuilder.add(new AsnOctetStringValue(this.secondBytes, 0));
        asnSequenceBuilder.add(new AsnOctetStringValue(this.thirdBytes, 0));
        AsnTaggedBytes asnTaggedBytes = this.extension;
        // The optional element is written only when present, so the output keeps four elements
        // otherwise.
        if (asnTaggedBytes != null) {
            asnSequenceBuilder.add(new AsnTaggedBytes(asnTaggedBytes.octets));
        }
        AsnDerSequence asnDerSequence = new AsnDerSequence(asnSequenceBuilder, 0);
        asnDerSequence.lengthHint = -1;
        return asnDerSequence;
    }
}
