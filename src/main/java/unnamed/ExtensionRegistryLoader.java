/*
 * Looks up the shaded protobuf ExtensionRegistry class once at class load and leaves
 * extensionRegistryClass null when that class is absent.
 */
package unnamed;

public abstract class ExtensionRegistryLoader {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // stays null when the class is absent
        }
        extensionRegistryClass = clazz;
    }
}
