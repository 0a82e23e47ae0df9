/*
 * Protocol-buffer lite builder whose clone goes through the base class's cloneBuilder and whose
 * default-instance lookup returns the base's stored defaultInstance.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilderBase implements DefaultInstanceProvider {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public MessageBuilder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite message) {
        super(message);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }
}
