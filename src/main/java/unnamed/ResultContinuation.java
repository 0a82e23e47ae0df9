/*
 * Continuation that resumes a suspend call on SuspendOwner: invokeSuspend stores the incoming
 * value in result, ORs the constant flag into resultState and re-enters SuspendOwner.resumeWith
 * with itself. A COROUTINE_SUSPENDED outcome is returned as is, and any other outcome is wrapped
 * in a ResultWrapper.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation extends AbstractContinuation {
    public Object result;
    public int resultState;
    public final /* synthetic */ SuspendOwner this$0;
    public ResultContinuation(SuspendOwner suspendOwner, AbstractContinuation abstractContinuation) {
        super(abstractContinuation);
        this.this$0 = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= RecyclerView.UNDEFINED_DURATION;
        Object outcome = SuspendOwner.resumeWith(this.this$0, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
    }
}
