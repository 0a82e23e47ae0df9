/*
 * Builder over a Tink shaded protobuf message that returns its constructor instance as the default
 * type. clone delegates to copyBuilder.
 */
package unnamed;

public final class TinkProtoBuilderAlt extends ProtoBuilderBase implements ProtoInstanceSource {
    public TinkProtoBuilderAlt(com.google.crypto.tink.shaded.protobuf.d defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
