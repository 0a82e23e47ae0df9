/*
 * Gives implementers unqualified access to DefaultConstants.INSTANCE as DEFAULT.
 */
package unnamed;

public interface ConstantsHolder3 {
  /** Shared instance. */
  DefaultConstants DEFAULT = DefaultConstants.INSTANCE;
}
