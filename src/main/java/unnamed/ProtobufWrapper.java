/*
 * Message builder whose clone copies through cloneBuilder and whose default instance is the one
 * passed to the constructor.
 */
package unnamed;

public final class ProtobufWrapper extends LiteMessageBuilder implements LiteMessageOrBuilder {
    @Override
    public final Object clone() { return cloneBuilder(); }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() { return this.defaultInstance; }

    public ProtobufWrapper(com.google.crypto.tink.shaded.protobuf.d defaultInstance) {
        super(defaultInstance);
    }
}
