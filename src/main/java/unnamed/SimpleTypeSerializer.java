/*
 * Reads and writes JSON scalars through one class whose int type picks the behavior: six shared
 * instances cover boolean, date, double, long, string and void, and any other type value reads an
 * object with text and locale fields into a LocalizedText. deserialize and serialize both switch
 * on the same type, so an instance's type sets the behavior in both directions. The object branch
 * reuses the STRING instance to read its fields.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonToken;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A {@link TypeAdapter} implementation that's reused for serializing/deserializing the simple types.
 */
public final class SimpleTypeSerializer extends TypeAdapter {
    public static final SimpleTypeSerializer BOOLEAN;
    public static final SimpleTypeSerializer DATE;
    public static final SimpleTypeSerializer DOUBLE;
    public static final SimpleTypeSerializer LONG;
    public static final SimpleTypeSerializer STRING;
    public static final SimpleTypeSerializer VOID;
    /**
     * Set once in the constructor; 0 to 5 match the static instances, and any other value selects
     * the LocalizedText reader on input and throws on output.
     */
    public final int type;

    public SimpleTypeSerializer(int i) {
        this.type = i;
    }

    @Override
    public final Object deserialize(JsonParserImpl jsonParserImpl) throws JsonParseException {
        int i = this.type;
        String str = null;
        LocalizedText localizedText = null;
        String str2 = null;
        switch (i) {
            case 0:
                return Strings.readBoolean(jsonParserImpl);
            case 1:
                String readString = TypeAdapter.readString(jsonParserImpl);
                jsonParserImpl.currentToken();
                try {
                    return DateParser.parseDate(readString);
                } catch (ParseException e) {
                    throw new JsonParseException(jsonParserImpl, Utils2.concatThree("Malformed timestamp: '", readString, "'"), e);
                }
            case 2:
                Double doubleValue = jsonParserImpl.getDoubleValue();
                jsonParserImpl.currentToken();
                return doubleValue;
            case 3:
                Long longValue = jsonParserImpl.getLongValue();
                jsonParserImpl.currentToken();
                return longValue;
            case 4:
                String readString2 = TypeAdapter.readString(jsonParserImpl);
                jsonParserImpl.currentToken();
                return readString2;
            case 5:
                // VOID consumes whatever value is present and returns null.
                TypeAdapter.skipValue(jsonParserImpl);
                return null;
            default:
                TypeAdapter.beginObject(jsonParserImpl);
                // The loop runs while the parser is on a field name, so each field's value read
                // must leave it on the next name or at the end of the object. Unknown fields are
                // skipped, and a repeated text or locale keeps its last value.
                while (((BaseJsonParser) jsonParserImpl).token == JsonToken.FIELD_NAME) {
                    String currentName = jsonParserImpl.getCurrentName();
                    jsonParserImpl.currentToken();
                    if ("text".equals(currentName)) {
                        str2 = (String) SimpleTypeSerializer.STRING.deserialize(jsonParserImpl);
                    } else if ("locale".equals(currentName)) {
                        str = (String) SimpleTypeSerializer.STRING.deserialize(jsonParserImpl);
                    } else {
                        TypeAdapter.skipValue(jsonParserImpl);
                    }
                }
                // Missing text is reported before missing locale, so an object that lacks both
                // reports text; endObject runs only once both fields are present.
                if (str2 == null) {
                    MultiRoleDelegate.throwJsonParse(jsonParserImpl, "Required field \"text\" missing.");
                } else if (str == null) {
                    MultiRoleDelegate.throwJsonParse(jsonParserImpl, "Required field \"locale\" missing.");
                } else {
                    localizedText = new LocalizedText(str2, str);
                    TypeAdapter.endObject(jsonParserImpl);
                }
                return localizedText;
        }
    }

    @Override
    public final void serialize(Object obj, StreamGenerator streamGenerator) {
        int i = this.type;
        if (i == 0) {
            streamGenerator.writeBoolean((Boolean) obj);
        } else if (i == 1) {
            Date date = (Date) obj;
            // Output is in UTC with whole seconds and a literal Z, so milliseconds are dropped; a
            // new formatter is created on each call.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            format.setCalendar(new GregorianCalendar(DateParser.UTC));
            streamGenerator.writeString(format.format(date));
        } else if (i == 2) {
            streamGenerator.writeNumber((Double) obj);
        } else if (i == 3) {
            streamGenerator.writeNumber((Long) obj);
        } else if (i != 4) {
            if (i == 5) {
                Void value = (Void) obj;
                streamGenerator.writeNull();
                return;
            }
            throw new UnsupportedOperationException("Error wrapper serialization not supported.");
        } else {
            streamGenerator.writeString((String) obj);
        }
    }

    static {
        // The six instances are created once, with types 0 through 5 in the order of their field
        // names.
        SimpleTypeSerializer simpleTypeSerializer = new SimpleTypeSerializer(0);
        BOOLEAN = simpleTypeSerializer;
        SimpleTypeSerializer simpleTypeSerializer2 = new SimpleTypeSerializer(1);
        DATE = simpleTypeSerializer2;
        SimpleTypeSerializer simpleTypeSerializer3 = new SimpleTypeSerializer(2);
        DOUBLE = simpleTypeSerializer3;
        SimpleTypeSerializer simpleTypeSerializer4 = new SimpleTypeSerializer(3);
        LONG = simpleTypeSerializer4;
        SimpleTypeSerializer simpleTypeSerializer5 = new SimpleTypeSerializer(4);
        STRING = simpleTypeSerializer5;
        SimpleTypeSerializer simpleTypeSerializer6 = new SimpleTypeSerializer(5);
        VOID = simpleTypeSerializer6;
    }
}
