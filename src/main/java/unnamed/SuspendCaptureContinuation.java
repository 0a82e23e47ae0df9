/*
 * Keeps the state of a suspended call on owner. invokeSuspend stores the resumed value, sets the
 * top bit of stateFlags and calls the static e with owner, 0L and itself.
 */
package unnamed;

public final class SuspendCaptureContinuation extends ContinuationBase {
    public long startTime;
    public AutoCloseable lock;
    public Object result;
    public int stateFlags;
    public final androidx.camera.camera2.impl.b owner;

    public SuspendCaptureContinuation(final androidx.camera.camera2.impl.b owner, final ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return androidx.camera.camera2.impl.b.e(owner, 0L, this);
    }
}
