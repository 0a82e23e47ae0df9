/*
 * Implements GestureListener2 and declares no members of its own.
 */
package unnamed;

public final class PlaceholderListener2 implements GestureListener2 {
}
