/*
 * Implements Velocity while declaring no members of its own.
 */
package unnamed;

public final class EmptyImplementation implements Velocity {
}
