/*
 * Runtime-retained annotation carrying an encoding name, "binary" when none is given.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface EncodingAnnotation {
    String encoding() default "binary";
}
