/*
 * A flow whose collect behaviour depends on mode. Mode 0 runs block on a wrapping collector, then
 * collects the upstream. Mode 1 collects the upstream, catches a failure and hands it to a
 * handler. Mode 2 re-collects while a predicate accepts each failure and attempt count. Mode 3
 * collects block through a ResultMapper3, and any other mode collects the upstream through a
 * Continuation4. Modes 0 to 2 are hand-written suspend state machines that keep their locals in a
 * per-mode frame whose label records the resume point. The fields change role by mode: in modes 2
 * and 3, block is the flow and upstream is the predicate or factory.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

public class FlowOperator2 : FlowCollector {
    public val mode: Int
    public val upstream: Any?
    public val block: Any?

    public constructor(mode: Int, block: Any?, upstream: Any?) {
        this.mode = mode
        this.block = block
        this.upstream = upstream
    }

    /**
     * Takes the same values in a different argument order. Both constructors only store them, and
     * the types are not checked until collect casts them.
     */
    public constructor(upstream: FlowCollector, block: FlowBlock, mode: Int) {
        this.mode = mode
        this.upstream = upstream
        this.block = block
    }

    /**
     * Returns Unit when collection finishes and the suspension marker when a step suspends; it
     * returns null only after reporting an illegal resume.
     */
    public override fun collect(collector: Emitter, continuation: Continuation3<*>): Any? {
        val unit = UnitValue.INSTANCE
        return when (mode) {
            // Invokes the block on a wrapped collector, then collects the upstream flow.
            0 -> {
                // Reuse the caller's frame when it is being resumed.
                val frame = (continuation as? OnStartContinuation)
                    ?.takeIf { (it.label and Int.MIN_VALUE) != 0 }
                    ?.also { it.label -= Int.MIN_VALUE }
                    ?: OnStartContinuation(this, continuation)
                val outcome = frame.result
                val suspended = COROUTINE_SUSPENDED
                val state = frame.label
                var target: Emitter = collector
                val owner: FlowOperator2
                val safeCollector: ContinuationBase
                // Label 1 means block suspended and has now resumed. Label 2 means the upstream
                // collect suspended, and resuming there ends the operator.
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            Results.throwOnFailure(outcome)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Locals saved in the frame before suspending are restored here.
                    safeCollector = frame.safeCollector
                    target = frame.collector
                    owner = frame.operator
                    try {
                        Results.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        // The wrapping collector is released on failure as well as on success.
                        safeCollector.releaseIntercepted()
                        throw e
                    }
                } else {
                    Results.throwOnFailure(outcome)
                    // block receives this wrapper, built over the caller's collector and the
                    // frame's context, rather than the collector itself.
                    val created = ChannelFlowDelegate(collector, frame.context)
                    val started = try {
                        val action: CoroutineFunction = block as com.inmobi.media.j7
                        // Locals are stored in the frame before invoking block, so that a
                        // suspended block can resume into label 1.
                        frame.operator = this
                        frame.collector = collector
                        frame.safeCollector = created
                        frame.label = 1
                        action.invoke(created, frame)
                    } catch (e: Throwable) {
                        created.releaseIntercepted()
                        throw e
                    }
                    if (started === suspended) {
                        return suspended
                    }
                    owner = this
                    safeCollector = created
                }
                // The wrapper is released once block has finished, before the upstream collection
                // starts.
                safeCollector.releaseIntercepted()
                val next = owner.upstream as FlowCollector
                // The fields are cleared before the last step, because on resume label 2 only
                // checks the outcome.
                frame.operator = null
                frame.collector = null
                frame.safeCollector = null
                frame.label = 2
                // The upstream is collected with the original collector, not the wrapper.
                if (next.collect(target, frame) !== suspended) unit else suspended
            }

            // Collects the upstream, passing a caught failure to the handler.
            1 -> {
                // Same frame reuse as mode 0. A label with the sign bit set marks a resumption,
                // and subtracting Int.MIN_VALUE clears the bit, so Int.MIN_VALUE + 1 becomes 1.
                val frame = (continuation as? CatchContinuation)
                    ?.takeIf { (it.label and Int.MIN_VALUE) != 0 }
                    ?.also { it.label -= Int.MIN_VALUE }
                    ?: CatchContinuation(this, continuation)
                var outcome = frame.result
                val suspended = COROUTINE_SUSPENDED
                val state = frame.label
                var target: Emitter = collector
                var owner: FlowOperator2 = this
                // Label 1 means collectCatching suspended; the value it resumed with is the caught
                // failure or null.
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            Results.throwOnFailure(outcome)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = frame.collector
                    owner = frame.operator
                    Results.throwOnFailure(outcome)
                } else {
                    Results.throwOnFailure(outcome)
                    val source = upstream as FlowCollector
                    frame.operator = this
                    frame.collector = collector
                    frame.label = 1
                    // The result is treated below as the caught failure, or null when the upstream
                    // completed normally.
                    outcome = FlowCatching.collectCatching(source, collector, frame)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A null outcome means the upstream completed without failure, and the handler is
                // not called.
                val failure = outcome as Throwable? ?: return unit
                // The handler receives the original collector and the failure, and its own result
                // or suspension becomes the operator's result.
                val handler = owner.block as CoroutineFunction3
                frame.operator = null
                frame.collector = null
                frame.label = 2
                if (handler.invoke(target, failure, frame) !== suspended) unit else suspended
            }

            // Re-collects while the predicate accepts the failure and attempt count.
            2 -> {
                val frame = (continuation as? RetryContinuation)
                    ?.takeIf { (it.label and Int.MIN_VALUE) != 0 }
                    ?.also { it.label -= Int.MIN_VALUE }
                    ?: RetryContinuation(this, continuation)
                var outcome = frame.result
                val suspended = COROUTINE_SUSPENDED
                val state = frame.label
                var owner: FlowOperator2 = this
                var target: Emitter = collector
                var attempt: Long
                // Set only when resuming at label 1, where the outcome already comes from a
                // collection and no new collection must start.
                var resumedAfterCollect = false
                if (state != 0) {
                    if (state == 1) {
                        attempt = frame.attempt
                        target = frame.collector
                        owner = frame.operator
                        Results.throwOnFailure(outcome)
                        resumedAfterCollect = true
                    } else {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Label 2 means the predicate suspended; its Boolean result now decides
                        // between rethrowing and retrying.
                        val previousAttempt = frame.attempt
                        val cause = frame.cause
                        val previousCollector = frame.collector
                        owner = frame.operator
                        Results.throwOnFailure(outcome)
                        // A false decision rethrows the saved cause unchanged.
                        if (!(outcome as Boolean)) {
                            throw cause
                        }
                        // An accepted retry raises the count by one; for example, a predicate that
                        // suspended at attempt 0 leads to a new collection at attempt 1.
                        attempt = previousAttempt + 1L
                        target = previousCollector
                        if (1 == 0) {
                            return unit
                        }
                    }
                } else {
                    Results.throwOnFailure(outcome)
                    // The first collection runs at attempt 0.
                    attempt = 0L
                }
                if (!resumedAfterCollect) {
                    val source = owner.block as UpstreamFlow
                    frame.operator = owner
                    frame.collector = target
                    // cause is cleared while collecting, since only a resumed predicate call needs
                    // it.
                    frame.cause = null
                    frame.attempt = attempt
                    frame.label = 1
                    outcome = FlowCatching.collectCatching(source, target, frame)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                while (true) {
                    // A null outcome means a collection completed without failure, which ends the
                    // retries.
                    val cause = outcome as Throwable? ?: return unit
                    val predicate = owner.upstream as CoroutineFunction4
                    frame.operator = owner
                    frame.collector = target
                    frame.cause = cause
                    frame.attempt = attempt
                    frame.label = 2
                    // The predicate receives the collector, the failure and the number of retries
                    // already made, which is 0 after the first failure.
                    val decision = predicate.invoke(target, cause, attempt, frame)
                    if (decision === suspended) {
                        return suspended
                    }
                    if (!(decision as Boolean)) {
                        throw cause
                    }
                    // Each round of the loop is one accepted retry; the only limit is the
                    // predicate's answer.
                    attempt += 1L
                    val source = owner.block as UpstreamFlow
                    frame.operator = owner
                    frame.collector = target
                    frame.cause = null
                    frame.attempt = attempt
                    frame.label = 1
                    outcome = FlowCatching.collectCatching(source, target, frame)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                unit
            }

            3 -> {
                // flag starts at 0 and is shared with the mapper, which wraps the caller's
                // collector together with the factory taken from upstream.
                val flag = BooleanHolder2(0)
                val outcome = (block as FlowSource).collect(
                    ResultMapper3(
                        flag,
                        collector,
                        upstream as TimeoutBlockFactory,
                    ),
                    continuation,
                )
                // Any result other than suspension is reported as Unit.
                if (outcome === COROUTINE_SUSPENDED) outcome else unit
            }

            else -> {
                // The upstream is collected into a Continuation4 built from 3, the caller's
                // collector and block cast to a CoroutineFunction.
                val outcome = (upstream as FlowCollector).collect(
                    Continuation4(3, collector, block as CoroutineFunction),
                    continuation,
                )
                if (outcome === COROUTINE_SUSPENDED) outcome else unit
            }
        }
    }
}
