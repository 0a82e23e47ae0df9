/*
 * Protobuf message builder: clone returns copyBuilder(), the default instance is the inherited
 * defaultInstance, and the constructor hands the message to MessageBuilder.
 */
package unnamed;

public final class ProtoMessage2 extends MessageBuilder
        implements MessageContract {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ProtoMessage2(com.google.crypto.tink.shaded.protobuf.d message) {
        super(message);
    }
}
