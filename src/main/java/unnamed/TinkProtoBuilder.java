/*
 * Builder over a Tink shaded protobuf message that reports the instance given at construction as
 * its default. Cloning delegates to copyBuilder.
 */
package unnamed;

public final class TinkProtoBuilder extends ProtoBuilderBase implements ProtoInstanceSource {
    public TinkProtoBuilder(com.google.crypto.tink.shaded.protobuf.d defaultInstance) {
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
