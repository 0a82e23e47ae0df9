/*
 * Throws IllegalArgumentException with the message and never returns normally.
 */
package unnamed;

public abstract class Preconditions5 {

   public static final void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }
}
