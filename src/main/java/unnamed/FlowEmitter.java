/*
 * Collector that passes each emitted value to the delegate's collect, returning the suspension
 * marker when it suspends and Unit otherwise.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowEmitter implements FlowCollector {
    public final FlowDelegate delegate;

    public FlowEmitter(CompositeCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object emit(Object value, Continuation3 continuation) {
        Object result = this.delegate.collect(continuation, value);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
