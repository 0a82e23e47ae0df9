/*
 * Exposes one shared constant, a HolderType built from DefaultValues.DEFAULT.
 */
package unnamed;

public abstract class Constants2 {
    public static final HolderType HOLDER = new HolderType(DefaultValues.DEFAULT);
}
