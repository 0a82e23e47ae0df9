/*
 * Two CoroutineOwner extensions drive a state read cycle. collectInto posts a ReadMessage unless
 * the state is a TaggedValue2, then collects the state flow through a gated, matching collector.
 * handleOwnerEvent consumes posted messages and calls readState only for the initial state or a
 * still-current failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineOwner.collectInto(collector: FlowCollector<Any?>) {
    val kotlin =
        state.value as StoreState

    // Ask for a fresh read of the current state before collecting
    if (kotlin !is TaggedValue2) {
        messages.offer(ReadMessage(kotlin))
    }

    val matcher =
        StateMatcher(kotlin, null, 14)
    // A FailedCollector rethrows its stored error before any collection starts.
    if (collector is FailedCollector) {
        throw collector.error
    }
    val local =
        CollectorWrapper(collector, 4)
    state.collect(GatedCollector(BooleanHolder2(0), local, matcher))
}

suspend fun CoroutineOwner.handleOwnerEvent(v: Message) {
    if (v !is ReadMessage) {
        if (v is UpdateMessage) {
            CoroutineOwner.handleUpdate(this, v)
        }
        return
    }

    val kotlin =
        state.value as StoreState
    if (kotlin !is TaggedValue2) {
        if (kotlin is FailedState) {
            // The identity check keeps a request queued for an older failure from triggering
            // another read.
            if (kotlin === v.lastState) {
                readState()
            }
        } else if (kotlin != InitialState.instance) {
            if (kotlin is FinalState) {
                error("Can't read in final state.")
            }
        } else {
            readState()
        }
    }
}
