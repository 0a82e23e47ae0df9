/*
 * Continuation that keeps the owner it belongs to. When resumed, it stores the incoming result,
 * sets the top bit of resumeState, and calls owner.r with zero, null and itself as the
 * continuation argument.
 */
package unnamed;

public final class ResumeContinuation4 extends SuspendContinuation {
    public int resumeState;
    public final androidx.camera.camera2.impl.b owner;
    public SuspendedState context;
    public Object result;

    public ResumeContinuation4(androidx.camera.camera2.impl.b owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.r(0L, null, this);
    }
}
