/*
 * Serializer for a packed long array, built on the element serializer it is given. Decoding
 * appends each decoded long to a growable LongArrayBuilder, and encoding writes the first n stored
 * values one element at a time. toBuilder seeds a builder from an existing array so that decoding
 * continues after its contents.
 */
package unnamed;

public final class LongArrayAdapter extends FloatArrayTypeBase {
    public static final LongArrayAdapter instance = new LongArrayAdapter(LongElementSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        return ((PackedLongArray) obj).storage.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, Object obj) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        long value = decoder.elementDecoder(descriptor, i).decodeLong();
        // Capacity is ensured before the write at position, which then advances by one.
        ArrayBuilders.ensureCapacity(builder);
        long[] buffer = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] storage = ((PackedLongArray) obj).storage;
        LongArrayBuilder builder = new LongArrayBuilder();
        // The builder takes the storage array itself as its buffer, sets position to its end and
        // then asks for room for 10 elements.
        builder.buffer = storage;
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new PackedLongArray(new long[0]);
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        long[] content = ((PackedLongArray) obj).storage;
        for (int i2 = 0; i2 < i; i2++) {
            encoder.elementEncoder(descriptor, i2).encodeLong(content[i2]);
        }
    }

    public LongArrayAdapter(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }
}
