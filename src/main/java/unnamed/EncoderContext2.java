/*
 * A write-once value context. Each add checks and sets valueSet, then forwards the value to the
 * writer together with the current descriptor and nested flag. Those two fields are read on every
 * call.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class EncoderContext2 implements ValueEncodingContext {

    public final ValueWriter2 writer;

    /**
     * Shared by both add overloads, so a second value of either type throws. Nothing here resets
     * it to false.
     */
    public boolean valueSet = false;
    public boolean nested = false;
    public FieldDescriptor2 descriptor;

    public EncoderContext2(ValueWriter2 valueWriter) {
        writer = valueWriter;
    }

    @Override
    public final ValueEncodingContext add(String value) throws IOException {
        // Only a single value may be written through this context.
        if (valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before the write, so a write that throws still counts as the one value.
        valueSet = true;
        writer.writeString(descriptor, value, nested);
        return this;
    }

    /**
     * Booleans are written as 1 for true and 0 for false.
     */
    @Override
    public final ValueEncodingContext add(boolean value) throws IOException {
        if (valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueSet = true;
        writer.writeInt(descriptor, (value ? 1 : 0), nested);
        return this;
    }
}
