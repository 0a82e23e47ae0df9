/*
 * Shared constant: an IntHolder built with 0, implicitly static and final as an interface field.
 */
package unnamed;

public interface ConstantsHolder5 {
    IntHolder ZERO = new IntHolder(0);
}
