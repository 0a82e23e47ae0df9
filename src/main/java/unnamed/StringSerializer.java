/*
 * Serializes strings by passing them straight to the encoder and reads them back with
 * decodeString, under a primitive descriptor.
 */
package unnamed;

public final class StringSerializer implements ValueSerializer {
    public static final StringSerializer INSTANCE = new StringSerializer();
    /**
     * Describes the value as the primitive STRING kind under the serial name kotlin.String.
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.String", PrimitiveKinds.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeString();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a String fails this cast.
        String str = (String) value;
        encoder.encodeString(str);
    }
}
