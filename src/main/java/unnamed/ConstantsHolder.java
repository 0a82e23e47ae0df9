/*
 * Holds one SharedValue instance, created when the class is first initialized.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final SharedValue instance = new SharedValue();
}
