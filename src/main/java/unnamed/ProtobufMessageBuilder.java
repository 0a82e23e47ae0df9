/*
 * Concrete builder for a shaded protobuf message type. clone returns the result of copyBuilder,
 * and the default instance is the one given to the constructor.
 */
package unnamed;

public final class ProtobufMessageBuilder extends AbstractMessageBuilder implements MessageOrBuilder
{
    @Override
    public final Object clone() {
        return this.copyBuilder();
    }
    
    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return this.defaultInstance;
    }
    
    public ProtobufMessageBuilder(final com.google.crypto.tink.shaded.protobuf.d defaultInstance) {
        super(defaultInstance);
    }
}
