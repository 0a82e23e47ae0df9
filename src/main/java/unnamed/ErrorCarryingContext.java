/*
 * Context that pairs a Continuation4 with a Throwable and forwards fold, get, minusKey and plus to
 * the wrapped context. The results of minusKey and plus therefore are the wrapped context's own
 * and no longer carry the exception.
 */
package unnamed;

public final class ErrorCarryingContext implements Continuation4 {
   public final Continuation4 left;
   public final Throwable exception;

   public ErrorCarryingContext(Continuation4 left, Throwable exception) {
      this.left = left;
      this.exception = exception;
   }

   @Override
   public Object fold(Object initial, CoroutineFunction operation) {
      return this.left.fold(initial, operation);
   }

   @Override
   public ContextElement get(ContextKey key) {
      return this.left.get(key);
   }

   @Override
   public Continuation4 minusKey(ContextKey key) {
      return this.left.minusKey(key);
   }

   @Override
   public Continuation4 plus(Continuation4 context) {
      return this.left.plus(context);
   }
}
