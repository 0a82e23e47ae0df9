/*
 * Declares no members of its own and only extends Velocity.
 */
package unnamed;

public interface RequestMarker extends Velocity {}
