/*
 * Exposes one shared HolderValue, created once when the class is initialized.
 */
package unnamed;

public abstract class ConstantsHolder2 {
    public static final HolderValue instance = new HolderValue();
}
