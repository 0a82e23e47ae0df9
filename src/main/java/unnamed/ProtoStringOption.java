/*
 * Runtime-visible annotation carrying a list of strings, with a flag, off by default, that permits
 * non-ASCII values.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoStringOption {
    public abstract String[] value();

    public abstract boolean allowUnsafeNonAsciiValues()
        default false
    ;
}
