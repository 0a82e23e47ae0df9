/*
 * Completion hook for a background task. When the FutureTask finishes, it fetches the outcome and
 * forwards it to the owning runner unless the runner's shared cancelled flag is set.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncTaskFuture extends FutureTask {
   public final AsyncTaskRunner owner;

   public AsyncTaskFuture(AsyncTaskRunner runnerInfo, ExecutorTask task) {
      super(task);
      this.owner = runnerInfo;
   }

   @Override
   public final void done() {
      AsyncTaskRunner owner = this.owner;
      AtomicBoolean cancelled = owner.cancelled;

      // The labelled block lets the interrupted and cancellation paths skip the normal result
      // posting at its end.
      checkResult: {
         Object result;
         try {
            result = super.get();
         } catch (InterruptedException e) {
            // Interruption is only logged, and nothing is posted.
            Log.w("AsyncTask", e);
            break checkResult;
         } catch (ExecutionException e) {
            // Failures inside the task are rethrown as runtime exceptions carrying the original
            // cause instead of being posted.
            ErrorLogger2.throwRuntimeException("An error occurred while executing doInBackground()", e.getCause());
            return;
         } catch (CancellationException e) {
            // If the future was cancelled but the owner's flag is not set, a null result is still
            // posted.
            if (!cancelled.get()) {
               owner.postResult((Object)null);
            }
            break checkResult;
         } catch (Throwable e) {
            ErrorLogger2.throwRuntimeException("An error occurred while executing doInBackground()", e);
            return;
         }

         if (!cancelled.get()) {
            owner.postResult(result);
         }
      }

   }
}
