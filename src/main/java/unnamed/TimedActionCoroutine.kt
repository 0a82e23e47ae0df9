/*
 * Runs one of eight short coroutine bodies, picked by controlFlow, inside a single hand-written
 * suspend-lambda state machine. The bodies are: emitting values after a task completes,
 * auto-cancelling a focus request after a delay, running a focus callback, a one-shot and a
 * repeating sandbox timer, forwarding a network change, and two delayed cleanups done under a
 * resource lock. Calling invoke goes through create to build a fresh instance bound to the
 * caller's continuation, and then starts invokeSuspend with Unit. Each suspension returns
 * COROUTINE_SUSPENDED, and each resume re-enters invokeSuspend, where stage picks the resume
 * point. The fields target, data and payload carry each route's inputs, and some routes also use
 * them to keep locals across suspensions.
 */
package unnamed

import ads_mobile_sdk.ExpiringResource
import ads_mobile_sdk.Logger2
import ads_mobile_sdk.ManagedResource
import ads_mobile_sdk.NetworkMonitor
import ads_mobile_sdk.TimerRegistry

import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log

import androidx.camera.core.CameraControl.OperationCanceledException

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TimedActionCoroutine : SuspendLambdaBase, CoroutineFunction<Any?, Any?, Any?> {

    /**
     * Resume label, starting at 0. An unexpected value makes a route throw "call to 'resume'
     * before 'invoke'", and the stage values used differ per route.
     */
    @JvmField
    var stage = 0
    /**
     * Fixed at construction and selects the route: 0 to 6 have their own branches, and any other
     * value runs the ManagedResource cleanup that create builds with 7.
     */
    @JvmField
    val controlFlow: Int
    /**
     * Route input, but routes 6 and 7 overwrite it with the resource so the stage-2 resume can
     * read it after the lock suspension.
     */
    @JvmField
    var data: Any? = null
    /**
     * Per-route number: milliseconds for routes 1, 3 and 4, the argument to delayDuration in
     * routes 6 and 7, the emitted value in route 0, the valueAt index in route 2, and the first
     * handleNetworkChange argument in route 5.
     */
    @JvmField
    val kv: Long
    /**
     * Route input that is only read, never reassigned after construction.
     */
    @JvmField
    val payload: Any?
    @JvmField
    var target: Any? = null

    /**
     * Used by routes 0 and 2; target stays null here, and for route 2 create sets it to the scope
     * afterwards.
     */
    constructor(controlFlow: Int, kv: Long, superContinuation: Continuation3<Any?>, data: Any?, payload: Any?) : super(2, superContinuation) {
        this.controlFlow = controlFlow
        this.data = data
        this.kv = kv
        this.payload = payload
    }

    // Repeating timer of the sandbox (route 4)
    constructor(kv: Long, sandbox: SandboxIsolate, timerId: String, superContinuation: Continuation3<Any?>) : super(2, superContinuation) {
        this.controlFlow = 4
        this.kv = kv
        this.data = sandbox
        this.payload = timerId
    }

    /**
     * Used by routes 1 and 3, where target holds the FocusController or the SandboxIsolate.
     */
    constructor(kv: Long, target: Any?, data: Any?, payload: Any?, superContinuation: Continuation3<Any?>, controlFlow: Int) : super(2, superContinuation) {
        this.controlFlow = controlFlow
        this.kv = kv
        this.target = target
        this.data = data
        this.payload = payload
    }

    /**
     * Routes 6 and 7 need only kv and payload; data and target are filled in while the body runs.
     */
    constructor(kv: Long, payload: Any?, superContinuation: Continuation3<Any?>, controlFlow: Int) : super(2, superContinuation) {
        this.controlFlow = controlFlow
        this.kv = kv
        this.payload = payload
    }

    // Network change notification (route 5)
    constructor(monitor: NetworkMonitor, kv: Long, network: Network, capabilities: NetworkCapabilities, superContinuation: Continuation3<Any?>) : super(2, superContinuation) {
        this.controlFlow = 5
        this.target = monitor
        this.kv = kv
        this.data = network
        this.payload = capabilities
    }

    /**
     * Copies this instance's inputs into a new instance tied to responseHandler, so every run gets
     * its own stage and fields. For routes 2 and 4 the scope argument becomes target. A field of
     * the wrong type fails here with a ClassCastException.
     */
    override fun create(scope: Any?, responseHandler: Continuation3<Any?>): Continuation3<Any?> = when (this.controlFlow) {
        0 -> TimedActionCoroutine(0, this.kv, responseHandler, this.data as SuspendingTask, this.payload as EventEmitter)
        1 -> TimedActionCoroutine(this.kv, this.target as FocusController, this.data as CaptureParams, this.payload as AwaitableResult, responseHandler, 1)
        2 -> TimedActionCoroutine(2, this.kv, responseHandler, this.data as FocusSource, this.payload as FocusRequest).also {
            it.target = scope
        }
        3 -> TimedActionCoroutine(this.kv, this.target as SandboxIsolate, this.data as String, this.payload as TimerRegistry, responseHandler, 3)
        4 -> TimedActionCoroutine(this.kv, this.data as SandboxIsolate, this.payload as String, responseHandler).also {
            it.target = scope
        }
        5 -> TimedActionCoroutine(this.target as NetworkMonitor, this.kv, this.data as Network, this.payload as NetworkCapabilities, responseHandler)
        6 -> TimedActionCoroutine(this.kv, this.payload as ExpiringResource, responseHandler, 6)
        else -> TimedActionCoroutine(this.kv, this.payload as ManagedResource, responseHandler, 7)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (this.controlFlow) {
        // Routes 0 to 5 go through create, while routes 6 and 7 build the same instance directly;
        // either way the new instance starts at stage 0.
        0 -> (create(p1, p2 as Continuation3<Any?>) as TimedActionCoroutine).invokeSuspend(Unit)
        1 -> (create(p1, p2 as Continuation3<Any?>) as TimedActionCoroutine).invokeSuspend(Unit)
        2 -> (create(p1, p2 as Continuation3<Any?>) as TimedActionCoroutine).invokeSuspend(Unit)
        3 -> (create(p1, p2 as Continuation3<Any?>) as TimedActionCoroutine).invokeSuspend(Unit)
        4 -> (create(p1, p2 as Continuation3<Any?>) as TimedActionCoroutine).invokeSuspend(Unit)
        5 -> (create(p1, p2 as Continuation3<Any?>) as TimedActionCoroutine).invokeSuspend(Unit)
        6 -> TimedActionCoroutine(this.kv, this.payload as ExpiringResource, p2 as Continuation3<Any?>, 6).invokeSuspend(Unit)
        else -> TimedActionCoroutine(this.kv, this.payload as ManagedResource, p2 as Continuation3<Any?>, 7).invokeSuspend(Unit)
    }

    /**
     * Whenever a callee returns COROUTINE_SUSPENDED this returns it too, and the later resume
     * arrives here with the stage saved beforehand. Each resume point calls checkResult on the
     * incoming result before continuing.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (this.controlFlow) {
            0 -> {
                val emitter = this.payload as EventEmitter
                val suspended = COROUTINE_SUSPENDED
                val shutdownEvent: DelayWrapper

                // Stage 2 means the first emit suspended; the DelayWrapper was parked in target so
                // it survives the resume.
                if (this.stage == 2) {
                    shutdownEvent = this.target as DelayWrapper
                    ResultUtils.checkResult(result)
                } else {
                    when (this.stage) {
                        0 -> {
                            ResultUtils.checkResult(result)
                            val shutdownTask = this.data as SuspendingTask
                            this.stage = 1
                            // If awaitCompletion finishes without suspending, control falls
                            // straight through to the first emit; a later resume enters at stage 1
                            // and does the same.
                            if (shutdownTask.awaitCompletion(this) === suspended) return suspended
                        }
                        1 -> ResultUtils.checkResult(result)
                        // Stage 3 means the second emit suspended, so resuming only finishes the
                        // body.
                        3 -> {
                            ResultUtils.checkResult(result)
                            return Unit
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Emit the plain value first, then its wrapped form
                    val wrapped = LongValueWrapper(this.kv)
                    // With kv = 500, LongValueWrapper(500) is emitted first, then a DelayWrapper
                    // wrapping that same object.
                    shutdownEvent = DelayWrapper(wrapped)
                    // Saved before the emit because a stage-2 resume rebuilds shutdownEvent only
                    // from target.
                    this.target = shutdownEvent
                    this.stage = 2
                    if (emitter.emit(wrapped, this) === suspended) return suspended
                }

                // Cleared before the last suspension so the finished wrapper is no longer held
                // through target.
                this.target = null
                this.stage = 3
                if (emitter.emit(shutdownEvent, this) === suspended) return suspended
            }
            1 -> {
                val delay = this.kv
                val suspended = COROUTINE_SUSPENDED
                when (this.stage) {
                    0 -> {
                        ResultUtils.checkResult(result)
                        stage = 1
                        if (DelayUtils.delayMillis(delay, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only after the full delay, so a coroutine cancelled during the delay
                // never cancels the focus.
                if (DebugFlags.isLoggable("CXCP")) Log.d("CXCP", "triggerAutoCancel: auto-canceling after $delay ms")

                val controller = this.target as FocusController
                val params = this.data as CaptureParams
                val focusResult = this.payload as AwaitableResult

                val cancellationEx = OperationCanceledException("Cancelled by cancelFocusAndMetering()")
                // The awaiting side sees the OperationCanceledException before the metering state
                // is cleared.
                focusResult.fail(cancellationEx)

                val tracker = controller.meteringState
                // Only the activeRequest reset is under tracker.lock; refresh and finish run after
                // the lock is released.
                synchronized(tracker.lock) {
                    tracker.activeRequest = null
                }
                tracker.refresh()
                params.finish()
            }
            2 -> {
                val source = this.data as FocusSource
                val suspended = COROUTINE_SUSPENDED
                when (this.stage) {
                    0 -> {
                        ResultUtils.checkResult(result)
                        val session = this.target as FocusSession
                        // In route 2, target is the scope that create received, cast to
                        // FocusSession; kv picks the value from the source.
                        val value = source.valueAt(kv)
                        val request = this.payload as FocusRequest
                        val callback = FocusCallbackAdapter(request, source, session)
                        stage = 1
                        // The null and 12 arguments are passed through unchanged; a stage-1 resume
                        // just completes the body.
                        if (NodeUtil.runWithCallback(value, null, callback, this, 12) === suspended) return suspended
                    }
                    1 -> ResultUtils.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            3 -> {
                // Route 3: Timeout execution
                val atomicRegistry = this.payload as TimerRegistry
                val activeTimers = atomicRegistry.activeTimers as ConcurrentHashMap<Any?, Any?>
                val timerId = this.data as String
                val suspended = COROUTINE_SUSPENDED
                when (this.stage) {
                    0 -> {
                        ResultUtils.checkResult(result)
                        stage = 1
                        if (DelayUtils.delayMillis(this.kv, this) === suspended) return suspended
                    }
                    1 -> ResultUtils.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The timer id is placed inside single quotes in the script, and false is passed
                // where the interval route passes true.
                try {
                    (this.target as SandboxIsolate).evaluateScript("globalThis.__handleTimerTrigger('$timerId', false);")
                } catch (e: Throwable) {
                    Logger2.logError("Failed to execute setTimeout trigger: ${e.message}", null)
                } finally {
                    // The timer entry is removed whether or not the script throws, but only after
                    // the delay has completed.
                    activeTimers.remove(timerId)
                }
            }
            4 -> {
                // Route 4: Interval loop
                val suspended = COROUTINE_SUSPENDED
                // The scope that manages this specific timer
                val scope: he2
                when (this.stage) {
                    0 -> {
                        ResultUtils.checkResult(result)
                        scope = this.target as he2
                        // When jj6.G is false for the scope, the body ends before any delay or
                        // trigger.
                        if (!jj6.G(scope)) return Unit

                        this.target = scope
                        stage = 1
                        // The first trigger comes one full interval after start; with kv = 1000
                        // the triggers happen at about 1000 ms, 2000 ms, and so on.
                        if (DelayUtils.delayMillis(this.kv, this) === suspended) return suspended
                    }
                    1 -> {
                        scope = this.target as he2
                        ResultUtils.checkResult(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // If a delay returns without suspending, the loop goes around without leaving the
                // method; otherwise each tick re-enters at stage 1 and lands here again.
                while (true) {
                    // Fire the trigger
                    try {
                        (this.data as SandboxIsolate).evaluateScript("globalThis.__handleTimerTrigger('${this.payload as String}', true);")
                    } catch (e: Throwable) {
                        // Any failure in the script ends the interval for good, with no retry.
                        Logger2.logError("Failed to execute setInterval trigger. Stopping loop: ${e.message}", null)
                        return Unit
                    }

                    // Checked after every trigger, so the trigger that runs just before jj6.G
                    // turns false still fires.
                    if (!jj6.G(scope)) return Unit

                    // Wait for the next tick
                    this.target = scope
                    stage = 1
                    if (DelayUtils.delayMillis(this.kv, this) === suspended) return suspended
                }
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                when (this.stage) {
                    0 -> {
                        ResultUtils.checkResult(result)
                        stage = 1
                        // The fourth argument is always false here; a stage-1 resume just
                        // completes the body.
                        if (((target as NetworkMonitor)).handleNetworkChange(
                                kv,
                                data as Network,
                                payload as NetworkCapabilities,
                                false,
                                this
                            ) === suspended
                        ) return suspended
                    }
                    1 -> ResultUtils.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            6 -> {
                val expiring: ExpiringResource
                val mutex: ResourceLock
                val suspended = COROUTINE_SUSPENDED
                // Stage 2 is the resume after mutex.lock suspended; the resource and lock were
                // saved in data and target beforehand.
                if (this.stage == 2) {
                    expiring = this.data as ExpiringResource
                    mutex = this.target as ResourceLock
                    ResultUtils.checkResult(result)
                } else {
                    when (this.stage) {
                        0 -> {
                            ResultUtils.checkResult(result)
                            stage = 1
                            // Unlike the timer routes, this route hands kv to delayDuration rather
                            // than delayMillis.
                            if (DelayUtils.delayDuration(kv, this) === suspended) return suspended
                        }
                        1 -> ResultUtils.checkResult(result)
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }

                    expiring = this.payload as ExpiringResource
                    mutex = expiring.mutex
                    this.target = mutex
                    this.data = expiring
                    this.stage = 2
                    // From here the lock is held, and the unlock below must run on every path
                    // after it.
                    if (mutex.lock(this) === suspended) return suspended
                }

                // The job is read under the lock and cancelled after releasing it
                val job = try {
                    // Read inside try so that the unlock in finally runs even if the read throws.
                    expiring.pendingJob
                } finally {
                    mutex.unlock(null)
                }
                // The cancel happens outside the lock.
                job.cancel()
            }
            else -> {
                val managed: ManagedResource
                val mutex: ResourceLock
                val suspended = COROUTINE_SUSPENDED
                // Same two-phase layout as route 6: delay, save the resource and lock into data
                // and target, then lock.
                if (this.stage == 2) {
                    managed = this.data as ManagedResource
                    mutex = this.target as ResourceLock
                    ResultUtils.checkResult(result)
                } else {
                    when (this.stage) {
                        0 -> {
                            ResultUtils.checkResult(result)
                            stage = 1
                            if (DelayUtils.delayDuration(kv, this) === suspended) return suspended
                        }
                        1 -> ResultUtils.checkResult(result)
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }

                    managed = this.payload as ManagedResource
                    mutex = managed.mutex
                    this.target = mutex
                    this.data = managed
                    this.stage = 2
                    if (mutex.lock(this) === suspended) return suspended
                }

                try {
                    // Clearing expiryJob and recomputing state both happen while the lock is held,
                    // and the finally releases it even if computeState throws.
                    managed.expiryJob = null
                    managed.state = managed.computeState()
                } finally {
                    mutex.unlock(null)
                }
            }
        }
        // Every route that runs to completion without suspending returns Unit here.
        return Unit
    }
}
