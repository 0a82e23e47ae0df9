/*
 * Suspends a coroutine until the next frame and acts as a coroutine-context element under
 * FrameClocks.key. Each variant of awaitFrame registers something to wait on and pairs it with a
 * cancellation handler built from the same objects. Variant 2 can only move past its latch to
 * whatever its delegate element does. The context operations (fold, get, minusKey, plus) act the
 * same for every variant and delegate to ContextElements.
 */
package unnamed

import android.view.Choreographer

import java.util.ArrayList

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Context element that waits for the next frame: through a Choreographer (variant 0), through a
 * frame request queue (variant 1), or through a delegate element once a latch is open (variant 2).
 */
class FrameAwaitElement private constructor(
    @JvmField val variant: Int,
    @JvmField val target: Any,
    @JvmField val state: Any,
) : ContextElementType {

    /**
     * Variant 0 batches through the dispatcher only when the dispatcher owns this same
     * choreographer.
     */
    constructor(choreographer: Choreographer, dispatcher: UiFrameDispatcher) : this(0, choreographer, dispatcher)

    constructor(source: FrameClockSource) : this(1, source, FrameRequestQueue(4))

    /**
     * Variant 2 starts with a new FrameLatch, and awaitFrame waits on it until it is opened.
     */
    constructor(delegate: FrameAwaitElement) : this(2, delegate, FrameLatch(0.toByte(), 6))

    suspend fun awaitFrame(onFrame: ActionFunction): Any? {
        return when (variant) {
            0 -> {
                val dispatcher = state as UiFrameDispatcher
                suspendCancellableCoroutine<Any?> { cont ->
                    val callback = FrameResumer(cont, this, onFrame)
                    // This is a reference comparison: a callback joins the shared batch only for
                    // the dispatcher's own choreographer.
                    if (dispatcher.choreographer == target as Choreographer) {
                        synchronized(dispatcher.lock) {
                            dispatcher.pendingCallbacks.add(callback)
                            // While frameScheduled is set, later awaiters only append to
                            // pendingCallbacks, so one posted frame callback serves the whole
                            // batch.
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                            }
                        }
                        // The handler is registered after the lock is released and holds the
                        // dispatcher and callback it needs.
                        cont.invokeOnCancellation(FrameCancelHandler(2, dispatcher, callback))
                    } else {
                        // Not the dispatcher's choreographer: post the callback to it directly.
                        (target as Choreographer).postFrameCallback(callback)
                        cont.invokeOnCancellation(FrameCancelHandler(3, this, callback))
                    }
                }
            }

            1 -> suspendCancellableCoroutine<Any?> { cont ->
                val queue = state as FrameRequestQueue
                val awaiter = FrameAwaiter()
                awaiter.continuation = cont
                awaiter.onFrame = onFrame
                // enqueue returns the handle that the cancellation handler receives.
                val handle = queue.enqueue(awaiter, target as FrameClockSource)
                cont.invokeOnCancellation(RegistrationCancelHandler(handle, 0))
            }

            else -> {
                val latch = state as FrameLatch
                // The flag is read under the latch lock, the same lock that guards the waiter
                // list.
                val isOpen = synchronized(latch.lock) {
                    latch.isOpen
                }
                // If the latch is already open, the call goes straight to the delegate without
                // suspending.
                if (!isOpen) {
                    // Wait until the latch is opened before asking the delegate for a frame.
                    suspendCancellableCoroutine<Unit> { cont ->
                        synchronized(latch.lock) {
                            @Suppress("UNCHECKED_CAST")
                            (latch.waiters as ArrayList<Any?>).add(cont)
                        }
                        // A cancelled wait passes the latch and its continuation to the handler,
                        // and the cancellation ends awaitFrame before the delegate is asked for a
                        // frame.
                        cont.invokeOnCancellation(LatchCancelHandler(2, latch, cont))
                    }
                }
                (target as FrameAwaitElement).awaitFrame(onFrame)
            }
        }
    }

    /**
     * Every variant folds the same way: operation receives the accumulator and this element.
     */
    override fun fold(initial: Any?, operation: PairFunction): Any? = when (variant) {
        0 -> operation.invoke(initial, this)
        1 -> operation.invoke(initial, this)
        else -> operation.invoke(initial, this)
    }

    override fun get(key: ItemId<*>): ContextElementType? = when (variant) {
        0 -> ContextElements.get(this, key)
        1 -> ContextElements.get(this, key)
        else -> ContextElements.get(this, key)
    }

    /**
     * All three variants report the same key, whichever constructor built them.
     */
    override val key: ItemId<*>
        get() = FrameClocks.key

    override fun minusKey(key: ItemId<*>): ExecutionContext = when (variant) {
        0 -> ContextElements.minusKey(this, key)
        1 -> ContextElements.minusKey(this, key)
        else -> ContextElements.minusKey(this, key)
    }

    override fun plus(context: ExecutionContext): ExecutionContext = when (variant) {
        0 -> ContextElements.plus(this, context)
        1 -> ContextElements.plus(this, context)
        else -> ContextElements.plus(this, context)
    }
}
