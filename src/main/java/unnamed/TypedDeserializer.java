/*
 * Turns a JSON element into one of several value types, chosen by the kind fixed at construction.
 * Kind 0 gives Long, 1 UUID, 2 Float, 3 a DatatypeFactory duration, 4 ClockTime.parse, 5 Boolean,
 * 6 String and 7 BigDecimal. Any other kind gives Integer. The two parsed kinds read the element
 * as a string, and the rest go through JsonHelper.convert.
 */
package unnamed;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.UUID;

import javax.xml.datatype.DatatypeFactory;

public final class TypedDeserializer implements JsonValueDeserializer {
    public final int kind;
    public TypedDeserializer(final ErrorLogger2 errorLogger2, final int kind) {
        super();
        this.kind = kind;
    }
    public TypedDeserializer(final int kind) {
        this.kind = kind;
    }
    @Override
    public final Object deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) {
        final int kind = this.kind;
        Object newDuration = null;
        switch (kind) {
            // default is listed first, but the order of cases has no effect. Kind 8 or -1, for
            // example, lands here.
            default: {
                return (Integer)JsonHelper.convert(jsonElement, Integer.class);
            }
            case 7: {
                return (BigDecimal)JsonHelper.convert(jsonElement, BigDecimal.class);
            }
            case 6: {
                return (String)JsonHelper.convert(jsonElement, String.class);
            }
            case 5: {
                return (Boolean)JsonHelper.convert(jsonElement, Boolean.class);
            }
            case 4: {
                try {
                    // getAsString can itself throw for elements that are not primitives. The catch
                    // also covers that case.
                    newDuration = ClockTime.parse(jsonElement.getAsString());
                }
                catch (Exception ex) {}
                // unparseable values deserialize to null
                return newDuration;
            }
            case 3: {
                try {
                    // As in case 4, any exception leaves null, including one from
                    // DatatypeFactory.newInstance or a malformed duration.
                    newDuration = DatatypeFactory.newInstance().newDuration(jsonElement.getAsString());
                }
                catch (Exception ex2) {}
                return newDuration;
            }
            case 2: {
                return (Float)JsonHelper.convert(jsonElement, Float.class);
            }
            case 1: {
                return (UUID)JsonHelper.convert(jsonElement, UUID.class);
            }
            case 0: {
                return (Long)JsonHelper.convert(jsonElement, Long.class);
            }
        }
    }
}
