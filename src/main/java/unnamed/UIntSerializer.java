/*
 * Serializer for kotlin.UInt that encodes the value inline as a plain int under a descriptor built
 * from the int serializer. It decodes that int back into an UnsignedInt, and INSTANCE is the
 * shared instance.
 */
package unnamed;

public final class UIntSerializer
implements ValueSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final InlineDescriptor descriptor = InlineDescriptors.create(IntValueSerializer.INSTANCE, "kotlin.UInt");

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return new UnsignedInt(decoder.decodeInline(descriptor).decodeInt());
    }

    @Override
    public final ValueDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object object) {
        encoder.encodeInline(descriptor).encodeInt(((UnsignedInt)object).value);
    }
}
