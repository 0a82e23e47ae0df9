/*
 * Subclasses build a ResponseBodyConverter from a target type and its annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ResponseConverterFactory {
    public abstract ResponseBodyConverter createConverter(Type type, Annotation[] annotations);
}
