package unnamed;

/**
 * Interface for encoder registries that allow registering object encoders.
 */
public interface EncoderRegistry {
    /**
     * Registers an encoder for a specific type.
     *
     * @param type The class of objects that the encoder can handle.
     * @param encoder The encoder to register.
     * @return The updated registry, allowing method chaining.
     */
    EncoderRegistry registerEncoder(Class<?> type, ObjectEncoder encoder);
}
