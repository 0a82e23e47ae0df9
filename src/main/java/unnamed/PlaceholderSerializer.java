/*
 * Lists its one element serializer as its child, while serialize, deserialize and getDescriptor
 * each throw IllegalStateException. It can therefore appear among child serializers but cannot
 * encode or decode anything. Its type-parameter serializers are a shared empty array.
 */
package unnamed;

public final class PlaceholderSerializer implements GeneratedSerializer {
    public final SerializationStrategy elementSerializer;

    public PlaceholderSerializer(SerializationStrategy serializer) {
        this.elementSerializer = serializer;
    }

    @Override
    public final SerializationStrategy[] childSerializers() {
        return new SerializationStrategy[]{this.elementSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final SerializationStrategy[] typeParametersSerializers() {
        return PdfExportUtils.emptyArray;
    }
}
