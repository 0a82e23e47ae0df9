/*
 * Interface that adds no members to BaseInterface.
 */
package unnamed;

public interface ScopedInterface extends BaseInterface {}
