/*
 * Public-key structure read from and written to an encoded sequence. Its elements, in order, are
 * an algorithm identifier, the key octets and optional trailing bit data. getInstance accepts
 * sequences of 2 or 3 elements, and provide writes the same order back.
 */
package unnamed;

public final class PublicKeyInfo2 extends AbstractKey {
    public AlgorithmId algorithm;
    public OctetData publicKey;
    public BitData parameters;

    public static PublicKeyInfo2 getInstance(TaggedObject from, boolean declaredExplicit) {
        SequenceObject sequence = (SequenceObject) SequenceObject.TYPE.getContextInstance(from, declaredExplicit);
        // A tagged object with no sequence inside gives null.
        if (sequence != null) {
            SequenceObject sequence2 = SequenceObject.getInstance(sequence);
            PublicKeyInfo2 publicKey = new PublicKeyInfo2();
            if (sequence2.size() != 2 && sequence2.size() != 3) {
                // Any other size is reported through ErrorHelper.fail; if that returns, the result
                // is still null.
                ErrorHelper.fail(sequence2.size(), "Bad sequence size: ");
                return null;
            }
            publicKey.algorithm = AlgorithmId.getInstance(sequence2.getObjectAt(0));
            publicKey.publicKey = OctetData.getInstance(sequence2.getObjectAt(1));
            // A 2-element sequence leaves parameters null, which provide then omits, so the
            // encoded size stays at 2.
            if (sequence2.size() == 3) {
                publicKey.parameters = BitData.getInstance(sequence2.getObjectAt(2));
            }
            return publicKey;
        }
        return null;
    }

    @Override
    public final PrimitiveObject provide() {
        // Capacity 3 covers the largest form; the optional element is added last, matching the
        // order getInstance reads.
        EncodableVector encode = new EncodableVector(3);
        encode.add(this.algorithm);
        encode.add(this.publicKey);
        BitData asn = this.parameters;
        if (asn != null) {
            encode.add(asn);
        }
        EncodedSequence sequence = new EncodedSequence(encode, 0);
        sequence.length = -1;
        return sequence;
    }
}
