/*
 * Resumes a continuation with the outcome of a future. A cancelled future cancels the
 * continuation, a value resumes it, and an ExecutionException resumes it with a Failure wrapping
 * the cause. Mode 0 waits in a blocking get loop that keeps going through interrupts. Other modes
 * call BuildFlags.getUninterruptibly instead.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class FutureResumer implements Runnable {
  public final int mode;
  
  public final Future2 future;
  
  public final Continuation2 continuation;
  
  public FutureResumer(Future2 future, Continuation2 continuation, int mode) {
    this.mode = mode;
    // getClass throws NullPointerException on null, so in mode 1 a null future fails at
    // construction rather than when the task runs.
    if (mode == 1)
      future.getClass(); 
    this.future = future;
    this.continuation = continuation;
  }
  
  @Override
  public final void run() {
    Continuation2 continuation = this.continuation;
    Future2 future = this.future;
    switch (this.mode) {
      default:
        if (future.isCancelled()) {
          continuation.cancel(null);
          return;
        } 
        try {
          continuation.resumeWith(BuildFlags.getUninterruptibly(future));
          return;
        } catch (ExecutionException executionException) {
          Throwable cause = executionException.getCause();
          // A missing cause is not resumed as a failure; this path ends in a thrown exception
          // instead.
          if (cause == null) {
            ObjectUtils.throwNullPointerException();
            throw null;
          } 
          continuation.resumeWith(new Failure(cause));
          return;
        } 
      case 0:
        break;
    } 
    if (future.isCancelled()) {
      continuation.cancel(null);
      return;
    } 
    boolean interrupted = false;
    Object value;
    try {
      try {
        // Waits for the result, remembering an interrupt and restoring it afterwards.
        while (true) {
          try {
            value = future.get();
            break;
          } catch (InterruptedException interruptedException) {
            interrupted = true;
          } 
        } 
      } finally {
        if (interrupted)
          Thread.currentThread().interrupt(); 
      } 
    } catch (ExecutionException executionException) {
      Throwable cause = executionException.getCause();
      // Likewise, a null cause throws NullPointerException from getClass before the continuation
      // is touched.
      cause.getClass();
      continuation.resumeWith(new Failure(cause));
      return;
    } 
    continuation.resumeWith(value);
  }
}
