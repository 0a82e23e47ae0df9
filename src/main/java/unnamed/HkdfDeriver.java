/*
 * Holds salt and info byte arrays and encodes them as an ASN.1 SEQUENCE of three elements in fixed
 * order: the INTEGER 0, then the salt and then the info, each as an OCTET STRING.
 */
package unnamed;

public final class HkdfDeriver extends AbstractKey {
    public final byte[] info;
    public final byte[] salt;

    public HkdfDeriver(byte[] salt, byte[] info) {
        this.salt = DocScannerUtils.cloneBytes(salt);
        this.info = DocScannerUtils.cloneBytes(info);
    }

    @Override
    public final AsnPrimitive toAsnPrimitive() {
        AsnVectorBuilder vector = new AsnVectorBuilder();
        vector.add(new AsnInteger(0L));
        vector.add(new AsnOctetString(this.salt, 0));
        vector.add(new AsnOctetString(this.info, 0));
        AsnSequence sequence = new AsnSequence(vector, 0);
        sequence.bodyLength = -1;
        return sequence;
    }
}
