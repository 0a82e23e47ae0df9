/*
 * A JsonSerializer whose kind selects one of four conversions, with context cast to the matching
 * helper. Kind 0 turns an OffsetDateTime into an ISO offset string. Kind 1 turns bytes into a
 * Base64 string. Kind 2 turns a collection page into an array of objects. Any other kind joins an
 * EnumSet into a comma-separated string. A null source, an empty set, or a failure in kind 0 or 1
 * yields null, and such failures are logged.
 */
package unnamed;

import com.microsoft.graph.http.BaseCollectionPage;

import java.lang.reflect.Type;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class ValueSerializer implements JsonSerializer {

    public final int kind;
    public final Object context;

    public ValueSerializer(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final JsonElement serialize(Object src, Type type, JsonSerializationContext jsonContext) {
        int kind = this.kind;
        JsonElement element = null;
        Object context = this.context;
        switch (kind) {
            case 0:
                ErrorLogger2 logger = (ErrorLogger2)context;
                OffsetDateTime time = (OffsetDateTime) src;
                if (time != null) {
                    try {
                        Pattern pattern = DateFormats.pattern;
                        // ISO_OFFSET_DATE_TIME keeps the zone offset in the text.
                        String s = time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        element = new JsonPrimitive(s);
                    } catch(Exception e) {
                        logger.logError("Parsing issue on " + time, e);
                    }
                }
                return element;
            case 1:
                logger = (ErrorLogger2) context;
                byte [] bs = (byte[]) src;
                if (bs != null) {
                    try {
                        String s = Base64Codec.instance.encode(bs);
                        element = new JsonPrimitive(s);
                    } catch (Exception e) {
                        logger.logError("Parsing issue on " + Arrays.toString(bs), e);
                    }
                }
                return element;
            case 2:
                logger = (ErrorLogger2) context;
                BaseCollectionPage page = (BaseCollectionPage) src;
                if(page != null) {
                    JsonArray array = new JsonArray();
                    element = array;
                    List items = page.b;
                    // The items are copied into a new list before iteration.
                    ArrayList list = new ArrayList(items);
                    CallHolder holder = new CallHolder(logger);
                    // The holder goes into a static field and is read back from there for each
                    // item, so any later assignment to that field changes which serializer is
                    // used.
                    CharFilter.serializer = holder;
                    Iterator iterator = list.iterator();
                    while(iterator.hasNext()) {
                        Object object = iterator.next();
                        String json = CharFilter.serializer.serialize(object);
                        // Each item is serialized to text and then parsed again; results that are
                        // not JSON objects are dropped from the array.
                        JsonElement parser = JsonParser.parse(json);
                        if(parser instanceof JsonObject) {
                            array.addElement(parser.getAsJsonObject());
                        }
                    }
                }
                return element;
            default:
                ActionCallbackAdapter adapter = (ActionCallbackAdapter) context;
                EnumSet set = (EnumSet) src;
                if(set != null) {
                    // An empty set yields null rather than an empty string.
                    boolean empty = set.isEmpty();
                    if(!empty) {
                        StringBuilder builder = new StringBuilder();
                        Iterator iterator = set.iterator();
                        while(iterator.hasNext()) {
                            Object object = iterator.next();
                            String json = ((com.google.gson.a) adapter.delegate).j(object);
                            // The first and last characters are removed, so delegate output such
                            // as "READ" in quotes becomes READ. A set {READ, WRITE} therefore
                            // becomes READ,WRITE.
                            String substring = json.substring(1, json.length() - 1);
                            builder.append(substring);
                            boolean hasNext = iterator.hasNext();
                            if(hasNext) {
                                builder.append(",");
                            }
                        }
                        String s = builder.toString();
                        element = new JsonPrimitive(s);
                    }
                }
                return element;
        }
    }
}
