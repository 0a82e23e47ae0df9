/*
 * Gives keys value semantics through their primitive form: equality, hashing and both byte
 * encodings all start from toPrimitive(), which each subclass supplies.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public abstract class AbstractKey implements EncodableValue, EncodedForm {
    @Override
    public abstract PrimitiveValue toPrimitive();

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Accepts any EncodableValue, not only AbstractKey subclasses, and compares the two
        // primitive forms with contentEquals.
        if (!(object instanceof EncodableValue)) {
            return false;
        }
        final EncodableValue other = (EncodableValue) object;
        return this.toPrimitive().contentEquals(other.toPrimitive());
    }

    @Override
    public final byte[] getEncoded() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final PrimitiveValue primitive = this.toPrimitive();
        // getClass() throws NullPointerException here if toPrimitive() returned null, before any
        // bytes are written.
        primitive.getClass();
        primitive.encodeTo(new LockedSet(byteArrayOutputStream, 5), true);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public int hashCode() {
        return this.toPrimitive().hashCode();
    }

    public final byte[] toEncodedBytes() {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final PrimitiveValue primitive = this.toPrimitive();
        primitive.getClass();
        final ArrayVisitorNode arrayVisitorNode = new ArrayVisitorNode(byteArrayOutputStream, 5);
        // Unlike getEncoded, this encodes the primitive's toDerForm() through an ArrayVisitorNode
        // rather than the primitive itself through a LockedSet.
        primitive.toDerForm().encodeTo(arrayVisitorNode, true);
        return byteArrayOutputStream.toByteArray();
    }
}
