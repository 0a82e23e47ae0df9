/*
 * Declares an empty abstract type with no members, used only as a common supertype.
 */
package unnamed;

public abstract class BaseMarker {
}
