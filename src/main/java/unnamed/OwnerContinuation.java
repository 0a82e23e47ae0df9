/*
 * Continuation for a suspended receive on Channel2. On resume it stores the incoming result and
 * calls Channel2.doReceive again, passing itself as the continuation. The coroutine suspension
 * marker is returned as is, and any other value is wrapped in a ResultWrapper.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Channel2 owner;

    public OwnerContinuation(Channel2 rendezvousChannel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rendezvousChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells doReceive that it is being resumed through this
        // existing continuation object.
        this.label |= Integer.MIN_VALUE;
        Object received = Channel2.doReceive(this.owner, this);
        return received == CoroutineSingletons.COROUTINE_SUSPENDED ? received : new ResultWrapper(received);
    }
}
