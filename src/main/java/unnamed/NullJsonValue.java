/*
 * A shared JSON null value: a primitive whose content is the text null and whose serializer is
 * NullJsonValueSerializer.
 */
package unnamed;

@SerializableWith(with = NullJsonValueSerializer.class)
public final class NullJsonValue extends PrimitiveJsonValue {
    public static final NullJsonValue INSTANCE = new NullJsonValue();

    public final ValueSerializer serializer() {
        return NullJsonValueSerializer.INSTANCE;
    }

    @Override
    public final String getContent() {
        return "null";
    }
}
