/*
 * Continuation frame that keeps the locals of a suspended StateCoordinator.resolve call, so
 * resolve can resume from the saved label.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
  public StateCoordinator coordinator;
  public ConsentState consentState;
  public FocusSource focusSource;
  public FocusRequest focusRequest;
  public ConsentState nextConsentState;
  public Object result;
  public int label;

  public ContinuationState(SuspendContinuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the sign bit marks the frame as being resumed, so resolve continues from this
    // frame's saved state rather than from its placeholder arguments.
    this.label |= Integer.MIN_VALUE;
    return StateCoordinator.resolve(null, null, null, null, null, 0L, this);
  }
}
