/*
 * Turns a JSON element into an object of the requested type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonValueDeserializer
{
    Object deserialize(JsonElement jsonElement, Type typeOfT, DeserializeContext context);
}
