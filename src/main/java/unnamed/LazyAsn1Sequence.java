/*
 * An ASN.1 sequence that keeps its encoded bytes and parses them into elements only when first
 * needed. Element access, hashing, iteration and the base object all call parseBytes, which reads
 * every object into the elements array and then drops the bytes. Encoding, encoded length and
 * enumeration instead use the bytes directly while they remain, so an untouched sequence
 * re-encodes its original bytes without parsing.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class LazyAsn1Sequence extends BaseAsn1Sequence {
    /**
     * Non-null until a parse succeeds; once null, every method works from the parsed elements.
     */
    public byte[] encodedBytes;

    @Override
    public final DerSequence getDerObject() {
        return ((BaseAsn1Sequence)this.getBaseObject()).getDerObject();
    }

    @Override
    public final DlSequence getDLObject() {
        return ((BaseAsn1Sequence)this.getBaseObject()).getDLObject();
    }

    @Override
    public final SetObject getSetObject() {
        return ((BaseAsn1Sequence)this.getBaseObject()).getSetObject();
    }

    @Override
    public final SequenceObject getDERSequence() {
        return ((BaseAsn1Sequence)this.getBaseObject()).getDERSequence();
    }

    /**
     * Synchronized so two threads can't parse the same bytes at once, and a no-op once
     * encodedBytes is null. Empty content yields a zero-length vector. An IOException from the
     * reader becomes an unchecked ASN1ParsingException and leaves encodedBytes set, so a later
     * call parses again.
     */
    public final synchronized void parseBytes() {
        if (this.encodedBytes != null) {
            Asn1Reader reader = new Asn1Reader(this.encodedBytes, 0);

            try {
                AsnPrimitive object = reader.readObject();
                EncodableVector vector;
                if (object == null) {
                    vector = new EncodableVector(0);
                } else {
                    vector = new EncodableVector();
                    do {
                        vector.add(object);
                        object = reader.readObject();
                    } while (object != null);
                }

                reader.close();
                this.elements = vector.takeElements();
                // Cleared only after elements is assigned, so a reader that sees null bytes always
                // finds the parsed elements.
                this.encodedBytes = null;
            } catch (IOException e) {
                throw new ASN1ParsingException("malformed ASN.1: " + e, e);
            }
        }

    }

    @Override
    public final int hashCode() {
        this.parseBytes();
        return super.hashCode();
    }

    @Override
    public final Iterator iterator() {
        this.parseBytes();
        return super.iterator();
    }

    @Override
    public final void encodeTo(LockedSet out, boolean withTag) {
        byte[] bytes;
        synchronized(this) {
            // Copies the reference under the lock and works outside it; a concurrent parse may
            // clear the field, but the local copy still holds the bytes.
            bytes = this.encodedBytes;
        }

        if (null != bytes) {
            // Writes the stored content bytes unchanged under tag 48, without parsing them.
            out.writeEncoded(48, bytes, withTag);
        } else {
            super.getBaseObject().encodeTo(out, withTag);
        }

    }

    @Override
    public final int encodedLength(boolean withTag) {
        byte[] bytes;
        synchronized(this) {
            bytes = this.encodedBytes;
        }

        if (null != bytes) {
            int length = bytes.length;
            // The total length is derived by LockedSet.lengthOf from the content length and
            // whether the tag is included.
            return LockedSet.lengthOf(length, withTag);
        } else {
            return super.getBaseObject().encodedLength(withTag);
        }
    }

    @Override
    public final AsnPrimitive toAsn1Primitive() {
        this.parseBytes();
        return super.toAsn1Primitive();
    }

    @Override
    public final AsnPrimitive getBaseObject() {
        this.parseBytes();
        return super.getBaseObject();
    }

    @Override
    public final int size() {
        this.parseBytes();
        return this.elements.length;
    }

    @Override
    public final ResultProvider getObjectAt(int index) {
        this.parseBytes();
        // An index outside the parsed elements throws ArrayIndexOutOfBoundsException.
        return this.elements[index];
    }

    @Override
    public final Enumeration getObjects() {
        byte[] bytes;
        synchronized(this) {
            bytes = this.encodedBytes;
        }

        if (null != bytes) {
            Asn1ObjectEnumeration enumeration = new Asn1ObjectEnumeration();
            enumeration.parser = new Asn1Reader(bytes, 0);
            // Primes the enumeration with its first object so it can tell whether any exist; later
            // objects are read lazily and elements is never filled.
            enumeration.nextObject = enumeration.readNextObject();
            return enumeration;
        } else {
            // After parsing, enumerates the parsed elements instead.
            return new ElementEnumeration(this);
        }
    }
}
