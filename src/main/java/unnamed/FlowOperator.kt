/*
 * This flow's collect behaviour depends on forType. Mode 0 collects a source flow through a
 * wrapping collector, and mode 1 emits source as one value. Mode 2 runs a block against a
 * ContextPreservingCollector, and any other mode combines an array of flows.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowOperator(
    @JvmField val source: Any?,
    val forType: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (forType) {
            0 -> (source as sa4).collect(FlowCollector2(collector, 1))
            1 -> collector.emit(source)
            2 -> {
                val safe = ContextPreservingCollector(collector, coroutineContext)
                try {
                    (source as CoroutineFunction).invoke(safe)
                } finally {
                    // Because it is in finally, releaseIntercepted runs even when the block throws
                    // or is cancelled.
                    safe.releaseIntercepted()
                }
            }
            else -> {
                val flowArray = source as Array<Flow<Any?>>
                val transform = ArrayTransform(flowArray, 1)
                val combine = CombineHelper(3, null)
                val flowCollector = CombineCollector(flowArray, transform, combine, collector, null)
                // The result of DisplayUtils.n0 is returned directly, and the coroutine suspends
                // only if that result is COROUTINE_SUSPENDED.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = CombineScope(continuation.context, continuation, 0)
                    DisplayUtils.n0(scope, true, scope, flowCollector)
                }
            }
        }
    }
}
