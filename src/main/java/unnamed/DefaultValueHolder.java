/*
 * Holds HolderValue.shared as a static, shared default value.
 */
package unnamed;

public abstract class DefaultValueHolder {
   public static final HolderValue defaultValue = HolderValue.shared;
}
