/*
 * Checks an extension's construction arguments and keeps only its default value.
 */
package unnamed;

import com.google.protobuf.WireFormat;

public final class ProtoExtensionInfo extends ExtensionBase {
    public final Object defaultValue;

    public ProtoExtensionInfo(MessageDefault containingTypeDefaultInstance, Object defaultValue, MessageDefault messageDefaultInstance, ExtensionDescriptor descriptor) {
        if (containingTypeDefaultInstance == null) {
            // If fail returns normally, throw null still raises a NullPointerException.
            NullChecks.fail("Null containingTypeDefaultInstance");
            throw null;
        } else if (descriptor.type == WireFormat.FieldType.MESSAGE && messageDefaultInstance == null) {
            NullChecks.fail("Null messageDefaultInstance");
            throw null;
        } else {
            this.defaultValue = defaultValue;
        }
    }
}
