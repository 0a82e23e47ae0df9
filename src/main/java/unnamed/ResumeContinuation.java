/*
 * Resumes a SuspendWorker: invokeSuspend stores the incoming result, sets the top bit of state
 * while keeping its lower bits, and passes this continuation back to owner.execute.
 */
package unnamed;

public final class ResumeContinuation extends AbstractContinuation {
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public int state;
    public final SuspendWorker owner;

    public ResumeContinuation(SuspendWorker owner, AbstractContinuation abstractMap) {
        super(abstractMap);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.owner.execute(this);
    }
}
