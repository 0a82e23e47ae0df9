/*
 * Holds two suspend helpers: one picks a single state from an array and emits it to a flow
 * collector, the other runs a block built from a handler inside a given coroutine context.
 */
package unnamed

import ads_mobile_sdk.f13
import ads_mobile_sdk.km
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal object FirstElementCollector {

    // Emits the first candidate that is not the empty marker, or the marker itself.
    suspend fun emitFirstNonEmpty(
        emitter: FlowCollector<ValueState>,
        candidates: Array<ValueState>,
    ) {
        // An empty array also falls back to the marker, so each call emits exactly one value.
        val firstAvailable = candidates.firstOrNull { candidate ->
            candidate != OptionalValue
        } ?: OptionalValue
        emitter.emit(firstAvailable)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun runDefault(
        context: CoroutineContext,
        handler: km,
    ) {
        withContext(context, f13(handler, null, 2) as suspend CoroutineScope.() -> Any?)
    }
}
