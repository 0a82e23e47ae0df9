/*
 * Reads a value one primitive at a time, and hands structures, inline values and nested values to
 * beginStructure, decodeInline and decodeSerializable.
 */
package unnamed;

public interface Decoder {

    int decodeElementIndex(SerialDescriptor serialDescriptor);

    boolean decodeNotNullMark();

    byte decodeByte();

    ExecutorFactory serializersModule();

    StructureDecoder beginStructure(SerialDescriptor serialDescriptor);

    int decodeInt();

    /**
     * Returns another Decoder, so an inline value is read through this same interface.
     */
    Decoder decodeInline(SerialDescriptor serialDescriptor);

    long decodeLong();

    short decodeShort();

    float decodeFloat();

    double decodeDouble();

    Object decodeSerializable(ValueDeserializer deserializer);

    boolean decodeBoolean();

    char decodeChar();

    String decodeString();
}
