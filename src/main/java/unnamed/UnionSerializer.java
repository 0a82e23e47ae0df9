/*
 * Base adapter for union values. serialize and deserialize forward directly to the subclass hooks,
 * and readTagValue reads the string of a leading ".tag" field.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonToken;

public abstract class UnionSerializer extends TypeAdapter {

    public abstract void serializeValue(Object value, JsonWriter writer);

    public abstract Object deserializeValue(JsonReader reader);

    @Override
    public void serialize(Object union, JsonWriter jsonWriter) {
        serializeValue(union, jsonWriter);
    }

    @Override
    public Object deserialize(JsonReader jsonReader) {
        return deserializeValue(jsonReader);
    }

    public static String readTagValue(JsonReader jp) {
        String tagValue = null;
        JsonParserImpl parser = (JsonParserImpl) jp;
        // Tokens are consumed only when the parser is on a field named ".tag"; otherwise null is
        // returned and the position is left unchanged. On a match, the reader moves onto the
        // value, reads it and then steps past it.
        if (parser.token == JsonToken.FIELD_NAME && ".tag".equals(jp.getCurrentName())) {
            jp.nextToken();
            tagValue = TypeAdapter.readStringValue(jp);
            jp.nextToken();
        }
        return tagValue;
    }
}
