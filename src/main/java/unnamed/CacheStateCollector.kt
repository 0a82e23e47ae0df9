/*
 * Runs, as a coroutine body, one of three collections over a cache owner. Mode 0 collects the
 * owner's state flow and mode 1 its shared flow, each into a StateEmitter built with the owner and
 * that mode number. Any other mode collects an event source's events, but only while the owner has
 * a current target. create copies cache and mode into a fresh instance bound to the new
 * completion, and invoke runs that copy from its start. invokeSuspend is a two-state machine:
 * label 0 starts the collection and label 1 means it resumed after suspending.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

public class CacheStateCollector(
    public val cache: CacheOwner,
    completion: Continuation3<Any?>?,
    public val mode: Int,
) : SuspendLambda(2, completion), CoroutineFunction {
    // Resume point of the state machine in invokeSuspend.
    public var label: Int = 0

    /**
     * Builds a new instance for each call, and the value argument is ignored. Modes 0 and 1 are
     * copied exactly, and any other mode becomes 2, which invokeSuspend handles the same way
     * through its else branch.
     */
    override fun create(value: Any?, completion: Continuation3<*>): Continuation3<*> =
        when (mode) {
            0 -> CacheStateCollector(cache, completion as Continuation3<Any?>, 0)
            1 -> CacheStateCollector(cache, completion as Continuation3<Any?>, 1)
            else -> CacheStateCollector(cache, completion as Continuation3<Any?>, 2)
        }

    /**
     * The p1 cast only checks the argument's type, since create drops the scope; the fresh copy
     * starts at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation3<*>) as CacheStateCollector).invokeSuspend(UnitValue.INSTANCE)

    override fun invokeSuspend(result: Any?): Any? {
        return when (mode) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // A label other than 0 or 1 means the machine was resumed without having been
                // started.
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after suspending: a failure the collection ended with is rethrown
                    // here, and otherwise control falls through to completion.
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val owner = cache
                    val stateFlow = owner.streams.stateFlow
                    val emitter = StateEmitter(owner, 0)
                    // The label is set before collecting, so a collect that suspends later resumes
                    // into the label-1 branch.
                    label = 1
                    // When collect suspends, the marker is passed upward and the completion
                    // resumes this object later.
                    if (stateFlow.flow.collect(emitter, this) === suspended) {
                        return suspended
                    }
                }
                Errors.complete()
                null
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val owner = cache
                    val sharedFlow = owner.streams.sharedFlow
                    val emitter = StateEmitter(owner, 1)
                    label = 1
                    // Same steps as mode 0, except that the shared flow is collected through
                    // Flows.collectInto instead of by calling collect directly.
                    if (Flows.collectInto(sharedFlow.flow, emitter, this) === suspended) {
                        return suspended
                    }
                }
                Errors.complete()
                null
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val owner = cache
                    // The label is already 1 before the lock is taken, even in the case where
                    // nothing ends up being collected.
                    label = 1
                    // stopper takes the owner's current value under the lock and is then handed,
                    // together with the owner, to the event collector.
                    val stopper = ConsentState(0)
                    val source: EventSource?
                    val target: androidx.camera.camera2.pipe.compat.b?
                    // Read the source and its current target together under the owner's lock.
                    synchronized(owner.lock) {
                        source = owner.eventSource
                        stopper.value = owner.current
                        target = stopper.value as androidx.camera.camera2.pipe.compat.b?
                    }
                    val outcome: Any?
                    if (source != null && target != null) {
                        val collected = source.events.collect(androidx.camera.camera2.pipe.compat.a(stopper, owner), this)
                        // A collect that finishes without suspending is normalised to Unit.
                        outcome = if (collected !== suspended) UnitValue.INSTANCE else collected
                    } else {
                        outcome = UnitValue.INSTANCE
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Unlike modes 0 and 1, this branch returns Unit rather than null when it
                // completes.
                UnitValue.INSTANCE
            }
        }
    }
}
