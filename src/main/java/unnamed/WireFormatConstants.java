package unnamed;

import com.google.protobuf.WireFormat$FieldType;

/**
 * Constants built from protobuf wire format field types.
 */
public abstract class WireFormatConstants {

    /**
     * Spec with string key and value types and an empty default value.
     */
    public static final FieldSpec STRING_DESCRIPTOR;

    static {
        WireFormat$FieldType type = WireFormat$FieldType.STRING;
        // The same STRING type is used for key and value, and the default value is an empty
        // string.
        STRING_DESCRIPTOR = new FieldSpec(type, type, "");
    }
}
