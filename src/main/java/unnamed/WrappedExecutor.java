/*
 * An Executor with two behaviors, chosen by which constructor ran and stored in kind. With kind 0,
 * every task is handed to Context.d together with the stored context and delegate; with kind 1, it
 * goes to the delegate directly.
 */
package unnamed;

import io.opentelemetry.context.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** An executor which either runs tasks with a stored context or reports rejected tasks to a future. */
public final class WrappedExecutor implements Executor {

  public final int kind;
  public final Executor delegate;
  public final Object target;

  public WrappedExecutor(Context context, Executor delegate) {
    this.kind = 0;
    this.target = context;
    this.delegate = delegate;
  }

  public WrappedExecutor(Executor executor, SettableFutureHolder future) {
    this.kind = 1;
    this.delegate = executor;
    this.target = future;
  }

  @Override
  public final void execute(Runnable runnable) {
    switch (kind) {
    case 0 -> Context.d((Context) target, delegate, runnable);
    default -> {
      SettableFutureHolder future = (SettableFutureHolder) target;
      try {
        delegate.execute(runnable);
      } catch (RejectedExecutionException e) {
        future.setException(e);
      }
    }
    }
  }
}
