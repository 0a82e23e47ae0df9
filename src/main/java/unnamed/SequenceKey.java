package unnamed;

public final class SequenceKey extends AbstractKey {
    public HeadElement head;
    public MiddleElement middle;
    public TailElement tail;
    public AsnEncodable extra;

    public SequenceKey() {
    }

    @Override
    public AsnPrimitive build() {
        // Capacity 4 fits the three fixed elements plus the optional extra.
        AsnVector sequence = new AsnVector(4);
        // Elements are added in encoded order. Changing the order changes the output.
        sequence.add(head);
        sequence.add(middle);
        sequence.add(tail);
        // The optional extra element is added as an implicitly tagged element with tag 0.
        if (extra != null)
            sequence.add(new TaggedElement(false, 0, extra, 1));
        AsnSequence result = new AsnSequence(sequence, 0);
        result.encodedLength = -1;
        return result;
    }
}
