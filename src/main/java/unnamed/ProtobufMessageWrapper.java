/*
 * Builder for a shaded protobuf message: it wraps the given message, clones by copying the
 * builder, and reports the base class's defaultInstance as its default.
 */
package unnamed;

public final class ProtobufMessageWrapper extends LiteMessageBuilder implements LiteMessageOrBuilder {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ProtobufMessageWrapper(com.google.crypto.tink.shaded.protobuf.d message) {
        super(message);
    }
}
