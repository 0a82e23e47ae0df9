/*
 * Holds an identifier and optional parameters, and converts them to and from a generic sequence.
 * getInstance reads one or two elements, and toPrimitive writes the identifier plus the parameters
 * only when they are set, so a decoded one-element sequence re-encodes as one element.
 */
package unnamed;

public final class OptionalSequence extends AbstractKey {
    public SphincsParameters identifier;
    public ResultProvider parameters;

    public OptionalSequence(SphincsParameters sphincsParameters) {
        this.identifier = sphincsParameters;
    }

    /**
     * Returns the argument itself when it is already this type, and null for null. Otherwise
     * element 0 becomes the identifier and element 1, if present, the parameters. A size outside 1
     * to 2, such as 0 or 3, is passed to badSequenceSize and then null is returned.
     */
    public static OptionalSequence getInstance(Object obj) {
        if (obj instanceof OptionalSequence) {
            return (OptionalSequence) obj;
        }
        if (obj != null) {
            AsnSequence sequence = AsnSequence.getInstance(obj);
            OptionalSequence optionalSequence = new OptionalSequence();
            if (sequence.size() >= 1 && sequence.size() <= 2) {
                optionalSequence.identifier = SphincsParameters.getInstance(sequence.getObjectAt(0));
                if (sequence.size() == 2) {
                    optionalSequence.parameters = sequence.getObjectAt(1);
                    return optionalSequence;
                }
                optionalSequence.parameters = null;
                return optionalSequence;
            }
            ErrorUtils.badSequenceSize(sequence.size(), "Bad sequence size: ");
            return null;
        }
        return null;
    }

    @Override
    public final AsnPrimitive toPrimitive() {
        // A capacity of 2 fits both fields. A null parameters field is left out, so a value built
        // with the one-argument constructor encodes as a one-element sequence.
        EncodableVector vector = new EncodableVector(2);
        vector.add(this.identifier);
        ResultProvider resultProvider = this.parameters;
        if (resultProvider != null) {
            vector.add(resultProvider);
        }
        DefiniteSequence sequence = new DefiniteSequence(vector, 0);
        sequence.contentsLength = -1;
        return sequence;
    }

    public OptionalSequence() {
    }

    public OptionalSequence(SphincsParameters sphincsParameters, AbstractKey abstractKey) {
        this.identifier = sphincsParameters;
        this.parameters = abstractKey;
    }
}
