/*
 * Lets at most one value wait behind a task that is in flight. The first value offered while
 * active is submitted as a task. Later values replace the waiting value if they are newer and are
 * closed otherwise. All of this state changes under lock, and clear closes whatever value is
 * waiting.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CloseableResultHolder extends ResultHolder {
   public final Executor executor;
   public final Object lock = new Object();
   public PendingCloseable pendingTask;
   public CloseableValue pendingCloseable;

   public CloseableResultHolder(Executor executor) {
      this.executor = executor;
   }

   @Override
   public final CloseableValue acquire(ResultSource source) {
      return source.acquireLatest();
   }

   @Override
   public final void clear() {
      synchronized (this.lock) {
         CloseableValue closeable = this.pendingCloseable;
         if (closeable != null) {
            closeable.close();
            this.pendingCloseable = null;
         }
      }
   }

   @Override
   public final void offer(CloseableValue value) {
      synchronized (this.lock) {
         // While the holder is inactive, every offered value is closed at the end of the method.
         if (this.active) {
            if (this.pendingTask != null) {
               // Compared with the in-flight value: with 100 in flight, an offer of 90 is closed,
               // and an offer of 120 closes any earlier waiting value and takes its place.
               if (value.getInfo().getTimestamp() <= this.pendingTask.closeable.getInfo().getTimestamp()) {
                  value.close();
               } else {
                  CloseableValue previous = this.pendingCloseable;
                  if (previous != null) {
                     previous.close();
                  }
                  this.pendingCloseable = value;
               }
               return;
            }

            // When no task is in flight, this value is submitted, and its completion is routed to
            // the callback through the default executor.
            PendingCloseable task = new PendingCloseable(value, this);
            this.pendingTask = task;
            Future2 future = this.submit(task);
            ActionCallbackAdapter callback = new ActionCallbackAdapter(task, 25);
            TaskExecutor directExecutor = CaptureSessionStore.defaultExecutor();
            future.addListener(new DispatchRunnable5(0, future, callback), directExecutor);
            return;
         }
         value.close();
      }
   }
}
