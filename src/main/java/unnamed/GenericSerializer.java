package unnamed;

/**
 * A serializer that can report the serializers of its parts.
 */
public interface GenericSerializer extends Serializer {
    /**
     * Returns serializers for all properties.
     */
    public abstract Serializer[] childSerializers();

    /**
     * Returns serializers for all type arguments.
     */
    public abstract Serializer[] typeParametersSerializers();
}
