/*
 * Encodes its fields as an ASN.1-style sequence: the version as an integer, then five byte arrays
 * as octet strings, then the extension g when it is set.
 */
package unnamed;

public final class ChunkedFrameEncoder extends AbstractKey {
    public int version;
    public byte[] keyId;
    public byte[] salt;
    public byte[] iv;
    public byte[] mac;
    public byte[] payload;
    /**
     * Optional: when null, it is left out of the sequence entirely.
     */
    public ExtensionEntry g;

    @Override
    public final AsnPrimitive toPrimitive() {
        // The order of the add calls is the order of the encoded sequence, so reordering them
        // changes the output.
        AsnSequenceBuilder builder = new AsnSequenceBuilder();
        builder.add(new Int32Primitive(this.version));
        builder.add(new OctetStringPrimitive(this.keyId, 0));
        builder.add(new OctetStringPrimitive(this.salt, 0));
        builder.add(new OctetStringPrimitive(this.iv, 0));
        builder.add(new OctetStringPrimitive(this.mac, 0));
        builder.add(new OctetStringPrimitive(this.payload, 0));
        ExtensionEntry extension = this.g;
        if (extension != null) {
            builder.add(new ExtensionEntry(DocScannerUtils.cloneBytes(extension.data)));
        }

        SequenceWrapper sequence = new SequenceWrapper(builder, 0);
        sequence.encodedLength = -1;
        return sequence;
    }
}
