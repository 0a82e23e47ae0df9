/*
 * Unchecked Error that carries a message and an optional cause, both passed straight to Error.
 */
package unnamed;

public final class InitializationError extends Error {
   public InitializationError(String message) {
      super(message);
   }

   public InitializationError(String message, Throwable cause) {
      super(message, cause);
   }
}
