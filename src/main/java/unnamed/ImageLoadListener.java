/*
 * Adds no members to BaseListener; it only gives the listener a separate type.
 */
package unnamed;

public interface ImageLoadListener extends BaseListener {
}
