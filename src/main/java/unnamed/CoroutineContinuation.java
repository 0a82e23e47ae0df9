/*
 * Continuation object that a SuspendTask passes back into its own execute method; invokeSuspend
 * stores the resumed result and marks the label before calling in again.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public final SuspendTask owner;
    public SuspendState spilledState;
    public Object result;
    public String spilledName;
    public Object spilledObject;
    public int label;

    public CoroutineContinuation(SuspendTask continuation, ContinuationBase resumeWith) {
        super(resumeWith);
        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a label of 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        // Passes this object as the continuation, so execute resumes with the same stored fields.
        return owner.execute(null, this);
    }
}
