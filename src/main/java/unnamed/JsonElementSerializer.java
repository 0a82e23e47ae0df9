/*
 * Serializes a JsonElement by handing it to the serializer for its concrete kind: primitive,
 * object or array. Deserializes by asking the JSON decoder for a whole element.
 */
package unnamed;

public final class JsonElementSerializer implements KSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    public static final SerialDescriptorImpl DESCRIPTOR = WorkNotifier.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", ScaleTier.TIER_TWO, new SerialDescriptor[0], new ActionRouter(29));

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonElement element = (JsonElement) obj;
        // A null element throws NullPointerException here, before anything is encoded.
        element.getClass();
        ThemeSettings.verify(encoder);
        if (element instanceof JsonPrimitive) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, element);
        } else if (element instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, element);
        } else if (element instanceof JsonArray) {
            encoder.encodeSerializableValue(ListWrapperSerializer.INSTANCE, element);
        } else {
            // An element that is none of the three kinds ends in throwNoWhenBranchMatched.
            AccessibilityActionHelper.throwNoWhenBranchMatched();
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return ThemeSettings.asJsonDecoder(decoder).decodeJsonElement();
    }
}
