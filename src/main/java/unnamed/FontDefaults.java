/*
 * Holds one shared HolderType built from the provider's single instance when the class is first
 * loaded.
 */
package unnamed;

public abstract class FontDefaults {
    public static final HolderType defaultType;

    static {
        DefaultLocalProvider provider = DefaultLocalProvider.instance;
        defaultType = new HolderType(provider);
    }
}
