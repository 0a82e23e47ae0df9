/*
 * Continuation that stores the resumed value, flags its state and re-enters
 * ColorUtils.collectState with itself.
 */
package unnamed;

public final class ResumableCoroutine extends ContinuationImpl {
    public ConsentState source;
    public StateCollector session;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so lower bits survive: a state of 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return ColorUtils.collectState(null, null, this);
    }

    public ResumableCoroutine(Continuation3 completion) {
        super(completion);
    }
}
