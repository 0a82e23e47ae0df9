/*
 * Builder wrapper around a shaded protobuf object. Its clone delegates to copyBuilder, and its
 * default instance is the inherited defaultInstance field.
 */
package unnamed;

public final class ProtoMessageWrapper2 extends ShadedMessageBuilder implements ShadedMessageSource {
    public ProtoMessageWrapper2(com.google.crypto.tink.shaded.protobuf.d object) {
        super(object);
    }

    @Override
    public Object clone() {
        return this.copyBuilder();
    }

    @Override
    public com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return defaultInstance;
    }
}
