/*
 * Completion callback for one of several awaited jobs, sharing an AwaitAllState whose atomic
 * counter tracks how many jobs are still pending. On a failure it resumes the waiting continuation
 * with the error and disposes the handles held in the disposer slot. Each success decrements the
 * shared counter, and the success that brings it to zero collects the completed values of all
 * deferreds into a list that resumes the continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitAllHandler extends CompletionHandlerNode {

  /**
   * Gives atomic access to the disposer field, which invoke reads after a successful error resume.
   */
  public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(AwaitAllHandler.class, Object.class, "_disposer$volatile");
  private volatile Object _disposer$volatile;
  public DisposableRef childHandle;
  public final AwaitAllState awaiter;
  public final Continuation2 continuation;

  public AwaitAllHandler(AwaitAllState awaitAllState, Continuation2 continuation2) {
    super();
    this.awaiter = awaitAllState;
    this.continuation = continuation2;
  }

  @Override
  public final boolean getOnCancelling() {
    return false;
  }

  @Override
  public final void invoke(Throwable th) {
    Continuation2 continuation2 = this.continuation;
    if (th != null) {
      // A null token skips both completion and disposal, so only a call that gets a non-null token
      // finishes the resume and disposes the other handles.
      ResumeToken token = continuation2.tryResume(new CompletedWithError(false, th), null);
      if (token != null) {
        continuation2.completeResume(token);
        WorkTask workTask = (WorkTask) disposerUpdater.get(this);
        if (workTask != null) {
          workTask.disposeAll();
        }
      }
    } else {
      AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = AwaitAllState.notCompletedCount;
      AwaitAllState awaitAllState = this.awaiter;
      // the last completed value resumes the waiter with all results
      if (atomicIntegerFieldUpdater.decrementAndGet(awaitAllState) == 0) {
        CaptureRequestBuilder[] deferredArr = awaitAllState.deferreds;
        ArrayList result = new ArrayList(deferredArr.length);
        int i = 0;
        // Results keep the order of the deferreds array, not the order in which jobs finished;
        // with three deferreds the list holds three entries.
        for (int length = deferredArr.length; i < length; ++i) {
          result.add(deferredArr[i].getCompleted());
        }
        continuation2.resumeWith(result);
      }
    }
  }
}
