/*
 * Holds a version integer and a publicKey sequence, and encodes them as a two-element sequence
 * with the version first.
 */
package unnamed;

public final class VersionedSequence extends AbstractKey {
    public final AsnInteger version;
    public final OptionalSequence publicKey;

    public VersionedSequence(OptionalSequence publicKey) {
        this.version = new AsnInteger(0L);
        this.publicKey = publicKey;
    }

    public VersionedSequence(AsnSequence seq) {
        // Reads element 0 as the version and element 1 as publicKey, so the sequence needs at
        // least two elements.
        this.version = AsnInteger.fromObject(seq.getObjectAt(0));
        this.publicKey = OptionalSequence.getInstance(seq.getObjectAt(1));
    }

    public static VersionedSequence getInstance(Object o) {
        // Returns null and existing instances as they are, and parses anything else as a sequence.
        if (o == null || (o instanceof VersionedSequence)) {
            return (VersionedSequence)o;
        }
        return new VersionedSequence(AsnSequence.fromObject(o));
    }

    @Override
    public AsnPrimitive toAsnPrimitive() {
        AsnVector v = new AsnVector();
        v.add(this.version);
        v.add(this.publicKey);
        EncodedSequence sequence = new EncodedSequence(v, 0);
        sequence.cachedLength = -1;
        return sequence;
    }
}
