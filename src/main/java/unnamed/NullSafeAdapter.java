package unnamed;

import com.fasterxml.jackson.core.JsonToken;

/**
 * {@link ValueAdapter} wrapper that can handle the null token and delegate the work to another {@link ValueAdapter} if not null.
 *
 */
public final class NullSafeAdapter extends ValueAdapter {

    public final ValueAdapter delegate;

    public NullSafeAdapter(ValueAdapter delegateAdapter) {
        this.delegate = delegateAdapter;
    }

    @Override
    public Object read(JsonReader reader) {
        // A null token is read here and handed to the delegate only when the value is not null, so
        // the delegate never sees a null token.
        if (((JsonParserImpl) reader).currentToken == JsonToken.VALUE_NULL) {
            reader.nextToken(); // skip the null token
            return null;
        } else {
            return this.delegate.read(reader);
        }
    }

    @Override
    public Object readWithType(JsonReader reader) {
        // Same null handling as read, for reads that carry type information.
        if (((JsonParserImpl) reader).currentToken == JsonToken.VALUE_NULL) {
            reader.nextToken(); // skip the null token
            return null;
        } else {
            return this.delegate.readWithType(reader);
        }
    }

    @Override
    public void write(Object value, JsonWriter writer) {
        // A null value always becomes a null token without calling the delegate.
        if (value == null) {
            writer.writeNull(); // null token
        } else {
            this.delegate.write(value, writer);
        }
    }

    @Override
    public void writeWithType(Object value, JsonWriter writer) {
        if (value == null) {
            writer.writeNull();  // null token
        } else {
            this.delegate.writeWithType(value, writer);
        }
    }
}
