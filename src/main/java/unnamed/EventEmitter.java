/*
 * Publishes interaction events to a shared flow, either by suspending through emitEvent or without
 * suspending through offerEvent.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventEmitter {
    public final EventFlow events = SharedFlows.create(0, 16, BufferOverflow.DROP_OLDEST, 1);

    public final Object emitEvent(InteractionEvent event, Continuation3 continuation) {
        Object result = events.emit(event, continuation);
        // The suspension marker is passed through so the caller suspends; an emit that has already
        // completed is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    public final void offerEvent(InteractionEvent event) {
        events.tryEmit(event);
    }
}
