/*
 * Keeps two encoder tables, one for general classes and one for simple types, and preloads the
 * second with String, Boolean and Date encoders.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class ObjectEncoderRegistry implements EncoderConfig {
    public static final DefaultObjectEncoder DEFAULT_ENCODER = new DefaultObjectEncoder(0);
    public static final PrimitiveEncoder STRING_ENCODER = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder BOOLEAN_ENCODER = new PrimitiveEncoder(1);
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final HashMap encoders = new HashMap();
    public final HashMap simpleTypeEncoders = new HashMap();
    public final DefaultObjectEncoder defaultEncoder = DEFAULT_ENCODER;
    public boolean ignoreNulls = false;

    public ObjectEncoderRegistry() {
        this.simpleTypeEncoders.put(String.class, STRING_ENCODER);
        // Each put also removes the class from the other table, so a class sits in at most one of
        // them; these removals keep that rule for the built-in types.
        this.encoders.remove(String.class);
        this.simpleTypeEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.encoders.remove(Boolean.class);
        this.simpleTypeEncoders.put(Date.class, DATE_ENCODER);
        this.encoders.remove(Date.class);
    }

    @Override
    public EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.encoders.put(cls, objectEncoder);
        this.simpleTypeEncoders.remove(cls);
        // Returns itself so registrations can be chained.
        return this;
    }
}
