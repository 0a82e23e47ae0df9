/*
 * Completion callback that clears its stored task once it succeeds and rethrows any reported error
 * unchanged, even checked ones.
 */
package unnamed;

public final class ClearableSubscriber extends CompletionCallback {
   public DispatchLambda task;

   @Override
   public final void onError(Throwable error) {
      // sneakyThrow never returns normally, so the original throwable escapes as-is without being
      // wrapped.
      throw sneakyThrow(error);
   }

   @Override
   public final void onSuccess() {
      // Dropping the reference lets the finished task be collected.
      this.task = null;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
      throw (T) error;
   }
}
