/*
 * Looks up protobuf's ExtensionRegistry class once, when the class loads; the field stays null
 * when that class is absent.
 */
package unnamed;

public abstract class ProtobufSupport {
    public static final Class PROTOBUF_EXTENSION_REGISTRY_CLASS;

    static {
        Class cls = null;
        try {
            cls = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
        }
        PROTOBUF_EXTENSION_REGISTRY_CLASS = cls;
    }
}
