/*
 * Holds one shared map-entry schema with string keys and message values, built with
 * NumberValue.defaultInstance().
 */
package unnamed;

import com.google.protobuf.WireFormat;

public abstract class ProtoSchemaHolder {
    public static final MapEntrySchema stringMessageSchema = new MapEntrySchema(
            WireFormat.FieldType.STRING,
            WireFormat.FieldType.MESSAGE,
            NumberValue.defaultInstance());
}
