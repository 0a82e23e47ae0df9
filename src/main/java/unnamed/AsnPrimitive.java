/*
 * Abstract base for decoded ASN.1 values. fromByteArray parses a byte array that must hold exactly
 * one object. Equality is left to subclasses through asn1Equals, and any ResultProvider whose
 * provided object matches counts as equal. The DER, DL and ASN.1 conversions return this same
 * instance unless a subclass overrides the first two.
 */
package unnamed;

import java.io.IOException;

public abstract class AsnPrimitive extends AbstractKey {
    /**
     * Parses one object and rejects the array if any bytes remain after it. A ClassCastException
     * while reading is passed to AppLog.throwIOException, and the return null after that call only
     * runs if the call returns. Every Throwable, checked or not, is rethrown unchecked, so callers
     * get IOException without a throws clause.
     */
    public static AsnPrimitive fromByteArray(byte[] data) {
        try {
            AsnInputStream input = new AsnInputStream(data);
            try {
                AsnPrimitive primitive = input.readObject();
                if (input.available() == 0) {
                    return primitive;
                }
                throw new IOException("Extra data detected in stream");
            } catch (ClassCastException exc) {
                AppLog.throwIOException("cannot recognise object in stream");
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The argument need not be an AsnPrimitive: any ResultProvider is accepted, and the
        // comparison runs on the object its provide() returns.
        if (!(other instanceof ResultProvider)) {
            return false;
        }
        return asn1Equals(((ResultProvider) other).provide());
    }

    @Override
    public abstract int hashCode();

    public abstract boolean asn1Equals(AsnPrimitive asnPrimitive);

    public abstract void encode(LockedSet lockedSet, boolean withTag);

    public abstract boolean isConstructed();

    public abstract int encodedLength(boolean withTag);

    public final boolean matches(AsnPrimitive asnPrimitive) {
        // The identity test comes first, so the subclass comparison is skipped when both
        // references are the same object.
        return this == asnPrimitive || asn1Equals(asnPrimitive);
    }

    public AsnPrimitive toDERObject() {
        return this;
    }

    public AsnPrimitive toDLObject() {
        return this;
    }

    @Override
    public final AsnPrimitive toAsn1Object() {
        return this;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable, checked ones included, is
        // thrown as is. The RuntimeException return type is never produced; it only lets callers
        // write "throw rethrowUnchecked(...)".
        throw (T) thrown;
    }
}
