/*
 * Completion node that moves a finishing job on to its next child or, failing that, finalizes it.
 * It holds the job, the finishing state, the current child and the proposed final value, and it is
 * never reusable.
 */
package unnamed;

public final class ContinuationResumeTask extends CompletionNode {
  public final BaseJob job;
  
  public final FinishingState state;
  
  public final ChildNode child;
  
  public final Object proposedUpdate;
  
  public ContinuationResumeTask(BaseJob job, FinishingState state, ChildNode child, Object proposedUpdate) {
    this.job = job;
    this.state = state;
    this.child = child;
    this.proposedUpdate = proposedUpdate;
  }
  
  @Override
  public final boolean isReusable() {
    return false;
  }
  
  @Override
  public final void onCancellation(Throwable throwable) {
    ChildNode child = this.child;
    ChildNode nextChild = BaseJob.nextChild(child);
    BaseJob job = this.job;
    FinishingState state = this.state;
    Object proposedUpdate = this.proposedUpdate;
    if (nextChild == null || !job.tryWaitForChild(state, nextChild, proposedUpdate)) {
      // Once no child can be waited for, the state's list is closed and the next child is looked
      // up again. The state is finalized only if that second lookup also yields no child to wait
      // for.
      state.list.close(new ProgressScaleSpan(2), 2);
      ChildNode lateChild = BaseJob.nextChild(child);
      if (lateChild == null || !job.tryWaitForChild(state, lateChild, proposedUpdate)) {
        job.afterCompletion(job.finalizeState(state, proposedUpdate));
      } 
    } 
  }
}
