/*
 * Builder around a message of type d; clone copies the builder through cloneBuilder, and the
 * default instance is the inherited defaultInstance field.
 */
package unnamed;

public final class ProtoMessageBuilder extends BaseMessageBuilder implements DefaultInstanceProvider {
    public ProtoMessageBuilder(com.google.crypto.tink.shaded.protobuf.d message) {
        super(message);
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
