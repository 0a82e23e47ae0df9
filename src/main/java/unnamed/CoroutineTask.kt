/*
 * Runs fourteen kinds of short suspendable jobs behind one type, picking each job's body by
 * switchId and keeping its progress in label and in the extra and capture slots. A caller builds
 * an instance with the job's captured arguments. Then invoke, or create followed by invokeSuspend,
 * makes a fresh copy bound to a completion and starts it with Unit. When a callee suspends, a body
 * saves what it needs in the mutable extra slots and returns COROUTINE_SUSPENDED. The next
 * invokeSuspend call resumes at the saved label with the callee's result. The jobs include filling
 * a pool of JavaScript isolates, running a Compose recomposer, replacing cached payloads and store
 * entries under mutexes, running database actions under a lock, ad and overlay callbacks, and
 * building a Cronet engine.
 */
package unnamed

import ads_mobile_sdk.AdEventReporter
import ads_mobile_sdk.AdLoadRequest
import ads_mobile_sdk.AdRequestInfo
import unnamed.AdResult
import ads_mobile_sdk.AdSettings
import ads_mobile_sdk.CachedPayload
import ads_mobile_sdk.CachedValueHolder
import ads_mobile_sdk.CronetEngineFactory
import ads_mobile_sdk.ErrorResult
import ads_mobile_sdk.FailureResult
import ads_mobile_sdk.FeatureFlags
import ads_mobile_sdk.IsolateWarmupTask
import ads_mobile_sdk.JsSandboxManager
import ads_mobile_sdk.OverlayConfig
import ads_mobile_sdk.OverlayPresenter
import ads_mobile_sdk.PingDatabaseHelper
import ads_mobile_sdk.RequestRegistry
import ads_mobile_sdk.RequestSession
import ads_mobile_sdk.ScriptSource
import ads_mobile_sdk.SdkCancellationException
import ads_mobile_sdk.SdkCoroutines
import ads_mobile_sdk.SdkException
import ads_mobile_sdk.SdkLambdas
import ads_mobile_sdk.SdkLog
import ads_mobile_sdk.SdkTimeoutException
import ads_mobile_sdk.SpanDetails
import ads_mobile_sdk.StoreTask
import ads_mobile_sdk.StringStore
import ads_mobile_sdk.SuccessResult
import ads_mobile_sdk.TraceEvent
import ads_mobile_sdk.Tracer
import ads_mobile_sdk.WrappedSdkException
import android.app.Activity
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.Recomposer
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit
import kotlinx.coroutines.TimeoutCancellationException
import org.chromium.net.CronetEngine
import org.chromium.net.CronetProvider
import org.chromium.net.impl.HttpEngineNativeProvider

/**
 * The meaning of every extra and capture slot depends on switchId. A branch's reads must match the
 * constructor and the create case that filled that slot for the same id.
 */
class CoroutineTask : SuspendLambdaBase, CoroutineFunction {
    /**
     * Fixed at construction; create and invoke copy it by calling the matching constructor, and
     * invokeSuspend sends any id outside 0 to 12 to the same body as 13.
     */
    @JvmField
    val switchId: Int

    /**
     * Resume point of the state machine. It is 0 on the first run and is set to the next stage
     * just before each suspending call, so the following invokeSuspend skips finished stages. A
     * label a branch does not expect raises the "resume before invoke" illegal state. For id 7 it
     * instead holds the index at which the isolate-launch loop begins.
     */
    @JvmField
    var label: Int = 0

    /**
     * Starts as a constructor argument and, in several branches, holds state saved across a
     * suspension, such as the isolate handle for id 6, the lock for id 8, the provider for id 12
     * or the mutex for ids 10 and 13.
     */
    @JvmField
    var extra1: Any? = null

    /**
     * Like extra1, this slot is overwritten across suspensions; ids 0, 3, 8 and 13 reuse it for
     * saved state, and id 0 also receives the receiver value here through create.
     */
    @JvmField
    var extra3: Any? = null

    /**
     * capture1 and capture2 are set only by constructors and never change, so a branch can reread
     * them on every resume. extra2 stays mutable and receives the receiver value in create for ids
     * 2, 4 and 7.
     */
    @JvmField
    val capture1: Any?

    @JvmField
    val capture2: Any?

    @JvmField
    var extra2: Any? = null

    /**
     * Builds an id 7 job. Here label is not a resume point but the first pool index still to fill,
     * and create later puts the receiver scope in extra2.
     */
    constructor(
        label: Int,
        manager: JsSandboxManager?,
        sandbox: androidx.javascriptengine.a?,
        source: ScriptSource?,
        readyIsolates: ArrayList<Any?>?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        switchId = 7
        // Seeds the loop in branch 7: with label 2 and a pool size of 5, indices 2, 3 and 4 each
        // launch one isolate-creation job.
        this.label = label
        extra1 = manager
        extra3 = sandbox
        capture1 = source
        capture2 = readyIsolates
    }

    /**
     * Builds an id 6 job. The manager goes in extra2 because createIsolateStep keeps extra1 free
     * for the isolate it saves across the script-load suspension.
     */
    constructor(
        manager: JsSandboxManager?,
        sandbox: androidx.javascriptengine.a?,
        source: ScriptSource?,
        readyIsolates: ArrayList<Any?>?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        switchId = 6
        extra2 = manager
        extra3 = sandbox
        capture1 = source
        capture2 = readyIsolates
    }

    /**
     * Shared by ids 2 and 12, whose first value, a recomposer or a Cronet factory, lives in
     * extra3.
     */
    constructor(
        value: Any?,
        serializable: Serializable?,
        other: Any?,
        completion: CoroutineContinuation?,
        switchId: Int
    ) : super(2, completion) {
        this.switchId = switchId
        extra3 = value
        capture1 = serializable
        capture2 = other
    }

    /**
     * Shared by ids 1, 5 and 11, which need five captured values spread over all five slots.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: CoroutineContinuation?,
        switchId: Int
    ) : super(2, completion) {
        this.switchId = switchId
        extra1 = first
        extra2 = second
        extra3 = third
        capture1 = fourth
        capture2 = fifth
    }

    /**
     * Shared by ids 0, 3, 8, 10 and 13. Their two inputs stay fixed in the capture slots, leaving
     * the extra slots free for saved state.
     */
    constructor(first: Any?, second: Any?, completion: CoroutineContinuation?, switchId: Int) : super(2, completion) {
        this.switchId = switchId
        capture1 = first
        capture2 = second
    }

    /**
     * Builds an id 9 job; the completion is the third parameter here, unlike in the other
     * constructors.
     */
    constructor(
        listenerName: String?,
        listener: AdListener?,
        completion: CoroutineContinuation?,
        request: AdLoadRequest?,
        result: AdResult?,
        response: AdResponse?
    ) : super(2, completion) {
        switchId = 9
        extra1 = listenerName
        extra2 = listener
        extra3 = request
        capture1 = result
        capture2 = response
    }

    /**
     * Builds an id 4 job; extra2 is left empty for the RequestSession receiver that create stores.
     */
    constructor(
        first: String?,
        second: String?,
        uuid: UUID?,
        duration: DurationValue?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        switchId = 4
        extra1 = first
        extra3 = second
        capture1 = uuid
        capture2 = duration
    }

    /**
     * Body of id 6. It creates one isolate inside a trace span and loads the script into it, which
     * is its one suspension point, at label 1. On a successful load it registers the isolate with
     * the manager and the shared ready list, then launches a warmup job. A creation failure
     * becomes a FailureResult and ends the job with Unit. Each exception path from the load up to
     * the load result closes the isolate before propagating.
     */
    private fun createIsolateStep(result: Any?): Any? {
        var outcome = result
        val suspended = COROUTINE_SUSPENDED
        val isolate: IsolateHandle
        if (label == 0) {
            ResultChecks.throwOnFailure(outcome)
            val manager = extra2 as JsSandboxManager
            val sandbox = extra3 as androidx.javascriptengine.a
            // The span is closed normally once creation ends, or through closeFinally when the
            // outer catch rethrows.
            val span = Tracer.startSpan(TraceEvent.CUI_NAME_JS_SANDBOX_CREATE_ISOLATE, TraceLevel.DEFAULT, true)
            val created: Any = try {
                val attempt: Any = try {
                    // This one-hour limiter, built on the manager's clock, is handed only to the
                    // console callback below.
                    val interval = DurationHelpers.toDuration(1, DurationUnit.HOURS)
                    val limiter = RateLimiter(interval, manager.clock)
                    val handle = sandbox.b()
                    val executor = manager.executors.callbackExecutor
                    val terminationCallback = IsolateCallback(3, manager, handle)
                    // Callbacks are registered while holding the handle's lock; the termination
                    // callback runs on the manager's callback executor.
                    synchronized(handle.lock) {
                        handle.callbacks.addTerminationCallback(executor, terminationCallback)
                    }
                    // Console messages are hooked only when "JS_FEATURE_CONSOLE_MESSAGING" is
                    // present, and that callback runs on the main executor of the handle owner's
                    // context.
                    if (sandbox.i.contains("JS_FEATURE_CONSOLE_MESSAGING")) {
                        val consoleCallback = ConsoleMessageCallback(11, manager, limiter)
                        synchronized(handle.lock) {
                            handle.callbacks.setConsoleCallback(
                                ContextHelper.getMainExecutor(handle.owner.context),
                                consoleCallback
                            )
                        }
                    }
                    SuccessResult(handle)
                } catch (e: Throwable) {
                    // A creation error does not propagate. It is logged, sets creationFailed to
                    // true and becomes an ErrorResult, so the job ends with Unit.
                    SdkLog.error("Failed to create isolate", e)
                    manager.creationFailed.set(true)
                    ErrorResult(e, null, null, 6)
                }
                // A failed attempt is also passed to reportFailure with false as its second
                // argument.
                if (attempt is FailureResult) {
                    SdkCoroutines.reportFailure(attempt, false)
                }
                attempt
            } catch (e: Throwable) {
                try {
                    span.recordError(e)
                    if (e is PropagatedException) {
                        throw e
                    }
                    if (e !is TimeoutCancellationException && e !is CancellationException) {
                        span.reportError(e)
                    }
                    // The timeout check must come before the cancellation check, because
                    // TimeoutCancellationException is itself a CancellationException and would
                    // otherwise become SdkCancellationException.
                    if (e is TimeoutCancellationException) {
                        throw SdkTimeoutException(e)
                    }
                    if (e is CancellationException) {
                        throw SdkCancellationException(e)
                    }
                    if (e is SdkException) {
                        throw e
                    }
                    throw WrappedSdkException(e)
                } catch (rethrown: Throwable) {
                    // Whatever leaves here, including the mapped exception, closes the span
                    // through closeFinally first.
                    CoroutineUtils.closeFinally(span, rethrown)
                    throw rethrown
                }
            }
            span.close()
            // Only a SuccessResult carries the handle; the ErrorResult built above is a
            // FailureResult and ends the job in the else branch.
            if (created is SuccessResult) {
                isolate = created.value as IsolateHandle
                val loaded = try {
                    val loader = extra2 as JsSandboxManager
                    val script = (capture1 as ScriptSource).script
                    // The isolate is saved before label moves to 1, so a resumed call can fetch
                    // it. If loadScript throws without suspending, the isolate is closed first.
                    extra1 = isolate
                    label = 1
                    loader.loadScript(isolate, script, this)
                } catch (e: Throwable) {
                    isolate.close()
                    throw e
                }
                // If loading suspends, the load result arrives later as value with label 1;
                // otherwise it is used at once.
                if (loaded === suspended) {
                    return suspended
                }
                outcome = loaded
            } else {
                // A failed creation returns Unit without loading or registering anything.
                if (created is FailureResult) {
                    return UnitResult.INSTANCE
                }
                Unreachable.noWhenBranch()
                return null
            }
        } else {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume the isolate comes back from extra1, and a failed load result closes it
            // before rethrowing.
            isolate = extra1 as IsolateHandle
            try {
                ResultChecks.throwOnFailure(outcome)
            } catch (e: Throwable) {
                isolate.close()
                throw e
            }
        }
        val loadResult = try {
            outcome as OperationResult
        } catch (e: Throwable) {
            isolate.close()
            throw e
        }
        // A successful load adds the isolate to the manager's isolates, records the manager
        // generation current at this moment, and raises isolateCount by one.
        if (loadResult is SuccessResult) {
            (extra2 as JsSandboxManager).isolates.add(isolate)
            val manager = extra2 as JsSandboxManager
            manager.isolateGenerations.put(isolate, manager.generation.get())
            (extra2 as JsSandboxManager).isolateCount.incrementAndGet()
            // The ready list is shared by every creation job launched from branch 7, so adds are
            // synchronized on the list itself.
            val readyIsolates = capture2 as ArrayList<Any?>
            synchronized(readyIsolates) {
                readyIsolates.add(isolate)
            }
            val owner = extra2 as JsSandboxManager
            // The three providers are read once here and passed to the warmup job, which is
            // launched in the manager's own scope rather than in this coroutine.
            val primaryFlags = owner.featureConfigProvider.get() as FeatureFlags
            val fallbackFlags = owner.fallbackConfigProvider.get() as FeatureFlags
            val settings = owner.adSettingsProvider.get() as AdSettings
            SdkCoroutines.launch(
                owner.scope,
                null,
                IsolateWarmupTask(owner, isolate, primaryFlags, fallbackFlags, settings, null),
                3
            )
        } else if (loadResult is FailureResult) {
            // A load that returned a FailureResult closes the isolate and leaves the manager's
            // collections untouched.
            isolate.close()
        }
        return UnitResult.INSTANCE
    }

    /**
     * Makes a fresh job of the same id bound to completion, copying the captured slots. value is
     * kept only for id 0, in extra3, and for ids 2, 4 and 7, in extra2; the other ids drop it.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        when (switchId) {
            0 -> {
                val task = CoroutineTask(capture1 as List<*>?, capture2 as ArrayList<*>?, completion, 0)
                task.extra3 = value
                return task
            }
            1 -> return CoroutineTask(
                extra1 as ImageSource?,
                extra2 as ImageConfig?,
                extra3 as ImageTarget?,
                capture1 as ImageListener?,
                capture2 as Bitmap?,
                completion,
                1
            )
            2 -> {
                val task = CoroutineTask(extra3 as RecomposerCore?, capture1 as FrameLoop?, capture2 as FrameClock?, completion, 2)
                task.extra2 = value
                return task
            }
            3 -> return CoroutineTask(capture1 as CachedValueHolder?, capture2 as CoroutineFunction?, completion, 3)
            4 -> {
                val task = CoroutineTask(
                    extra1 as String?,
                    extra3 as String?,
                    capture1 as UUID?,
                    capture2 as DurationValue?,
                    completion
                )
                task.extra2 = value
                return task
            }
            5 -> return CoroutineTask(
                extra1 as AdEventReporter?,
                extra2 as AdRequestInfo?,
                extra3 as String?,
                capture1 as String?,
                capture2 as String?,
                completion,
                5
            )
            6 -> return CoroutineTask(
                extra2 as JsSandboxManager?,
                extra3 as androidx.javascriptengine.a?,
                capture1 as ScriptSource?,
                capture2 as ArrayList<Any?>?,
                completion
            )
            // The copy inherits the current label, so its launch loop starts from the same pool
            // index.
            7 -> {
                val task = CoroutineTask(
                    label,
                    extra1 as JsSandboxManager?,
                    extra3 as androidx.javascriptengine.a?,
                    capture1 as ScriptSource?,
                    capture2 as ArrayList<Any?>?,
                    completion
                )
                task.extra2 = value
                return task
            }
            8 -> return CoroutineTask(capture1 as PingDatabaseHelper?, capture2 as CoroutineFunction?, completion, 8)
            9 -> return CoroutineTask(
                extra1 as String?,
                extra2 as AdListener?,
                completion,
                extra3 as AdLoadRequest?,
                capture1 as AdResult?,
                capture2 as AdResponse?
            )
            10 -> return CoroutineTask(capture1 as RequestRegistry?, capture2 as RequestKey?, completion, 10)
            11 -> return CoroutineTask(
                extra1 as OverlayPresenter?,
                extra2 as ViewGroup?,
                extra3 as OverlayConfig?,
                capture1 as Activity?,
                capture2 as Window?,
                completion,
                11
            )
            12 -> return CoroutineTask(
                extra3 as CronetEngineFactory?,
                capture1 as AtomicReference<*>?,
                capture2 as Long?,
                completion,
                12
            )
            else -> return CoroutineTask(capture1 as StringStore?, capture2 as String?, completion, 13)
        }
    }

    /**
     * Starts a new job for the receiver value and completion with Unit as the first result. Ids 3,
     * 8, 10 and 13 ignore the receiver and call their constructor directly; the rest go through
     * create.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = UnitResult.INSTANCE
        when (switchId) {
            0, 1, 2 -> return (create(value, completion as CoroutineContinuation?) as CoroutineTask).invokeSuspend(unit)
            3 -> return CoroutineTask(
                capture1 as CachedValueHolder?,
                capture2 as CoroutineFunction?,
                completion as CoroutineContinuation?,
                3
            ).invokeSuspend(unit)
            4, 5, 6 -> return (create(value, completion as CoroutineContinuation?) as CoroutineTask).invokeSuspend(unit)
            // Branch 7 never suspends, so its result is dropped and Unit returned.
            7 -> {
                (create(value, completion as CoroutineContinuation?) as CoroutineTask).invokeSuspend(unit)
                return unit
            }
            8 -> return CoroutineTask(
                capture1 as PingDatabaseHelper?,
                capture2 as CoroutineFunction?,
                completion as CoroutineContinuation?,
                8
            ).invokeSuspend(unit)
            9 -> return (create(value, completion as CoroutineContinuation?) as CoroutineTask).invokeSuspend(unit)
            10 -> return CoroutineTask(
                capture1 as RequestRegistry?,
                capture2 as RequestKey?,
                completion as CoroutineContinuation?,
                10
            ).invokeSuspend(unit)
            11, 12 -> return (create(value, completion as CoroutineContinuation?) as CoroutineTask).invokeSuspend(unit)
            else -> return CoroutineTask(
                capture1 as StringStore?,
                capture2 as String?,
                completion as CoroutineContinuation?,
                13
            ).invokeSuspend(unit)
        }
    }

    /**
     * Runs or resumes the body picked by switchId. Branches pass value through throwOnFailure
     * before using it, so a failed callee result is rethrown at the resume point.
     */
    override fun invokeSuspend(value: Any?): Any? {
        when (switchId) {
            0 -> {
                var result: Any? = null
                val pending: Any?
                val entries: MutableList<Any?>
                val iterator: Iterator<*>
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return result
                        }
                        iterator = extra1 as Iterator<*>
                        entries = extra3 as MutableList<Any?>
                        ResultChecks.throwOnFailure(value)
                        pending = value
                    } else {
                        pending = extra2
                        iterator = extra1 as Iterator<*>
                        entries = extra3 as MutableList<Any?>
                        ResultChecks.throwOnFailure(value)
                        if (value as Boolean) {
                            entries.add(ListEntry(1, null))
                            extra3 = entries
                            extra1 = iterator
                            extra2 = null
                            label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    pending = extra3
                    entries = capture2 as MutableList<Any?>
                    iterator = (capture1 as Iterable<*>).iterator()
                }
                if (!iterator.hasNext()) {
                    result = pending
                } else {
                    if (iterator.next() == null) {
                        extra3 = entries
                        extra1 = iterator
                        extra2 = pending
                        label = 1
                        throw NullPointerException()
                    }
                    CollectionChecks.fail()
                }
                return result
            }
            // Branch 1 builds an ImageRequestRunner from the captured source, options, target and
            // listener. Its last argument is true only when a bitmap was captured. The branch
            // returns whatever run returns: a value, or COROUTINE_SUSPENDED followed by the
            // resumed value at label 1.
            1 -> {
                var result: Any? = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(value)
                        result = value
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val source = extra1 as ImageSource
                    val runner = ImageRequestRunner(
                        source,
                        (extra2 as ImageConfig).options,
                        0,
                        source,
                        extra3 as ImageTarget?,
                        capture1 as ImageListener?,
                        (capture2 as Bitmap?) != null
                    )
                    // Label is set before run, so a resumption is treated as the finished result.
                    label = 1
                    val next = runner.run(source, this)
                    if (next !== result) {
                        result = next
                    }
                }
                return result
            }
            // Branch 2 runs a recomposer for the receiver scope's job until the scoped frame block
            // ends. Once the observer is registered, cleanup runs whether the block ends normally
            // or throws. A failure from the block or its resume is held in failure and thrown only
            // after cleanup.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val job: TaskJob
                val handle: ObserverHandle
                var failure: Throwable? = null
                if (label == 0) {
                    ResultChecks.throwOnFailure(value)
                    job = JobUtils.jobOf((extra2 as TaskScope).context())
                    val recomposer = extra3 as RecomposerCore
                    // Under stateLock, the start is refused if the recomposer was closed with a
                    // cause, is shutting down or shut down, or already has a runner job. Otherwise
                    // this job becomes runnerJob and the derived state is refreshed.
                    synchronized(recomposer.stateLock) {
                        val closeCause = recomposer.closeCause
                        if (closeCause != null) {
                            throw closeCause
                        }
                        // Recomposer.State is ordered ShutDown, ShuttingDown, Inactive and onward,
                        // so compareTo(ShuttingDown) <= 0 matches exactly the two shutdown states.
                        if ((recomposer.stateFlow.value as Recomposer.State).compareTo(Recomposer.State.ShuttingDown) <= 0) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        recomposer.runnerJob = job
                        recomposer.deriveStateLocked()
                    }
                    // The global snapshot is advanced, then the observer is added to the shared
                    // apply observers under Snapshots.lock; the ObserverHandle removes it during
                    // cleanup.
                    val observer = SnapshotObserver(extra3 as RecomposerCore, 6)
                    Snapshots.advanceGlobal(Snapshots.emptyAction)
                    synchronized(Snapshots.lock) {
                        Snapshots.applyObservers = CollectionUtils.plus(observer, Snapshots.applyObservers as Collection<*>)
                    }
                    handle = ObserverHandle(observer, 19)
                    val info = (extra3 as RecomposerCore).recomposerInfo
                    // Register this recomposer in the shared running set, retrying on concurrent updates.
                    do {
                        val running = RecomposerCore.runningRecomposers
                        val current = running.value as OrderedSet
                        val updated: OrderedSet
                        val end = EndMarker.INSTANCE
                        val links = current.links
                        // The set is left unchanged if info is already present. Otherwise, with an
                        // empty set, info gets end markers on both sides and becomes first and
                        // last. With last element L, L's forward link becomes info, info links
                        // back to L, and info becomes the new last.
                        if (links.containsKey(info)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val newLinks = links.put(info, Links(end, end))
                            updated = OrderedSet(info, info, newLinks)
                        } else {
                            val last = current.lastElement
                            val lastLinks = links.get(last) as Links
                            val newLinks = links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end))
                            updated = OrderedSet(current.firstElement, info, newLinks)
                        }
                    } while (current !== updated && !running.compareAndSet(current, updated))
                    // Every composition known at this moment is invalidated before the frame loop
                    // starts; the list is copied under stateLock so the loop runs without the
                    // lock.
                    try {
                        val activeRecomposer = extra3 as RecomposerCore
                        val compositions = synchronized(activeRecomposer.stateLock) {
                            activeRecomposer.copyKnownCompositions()
                        } as List<*>
                        val size = compositions.size
                        for (i in 0 until size) {
                            (compositions[i] as CompositionHandle).invalidateAll()
                        }
                        val block = ScopedBlock(capture1 as FrameLoop?, capture2 as FrameClock?, null, 19)
                        // The job and observer handle are saved before suspending, because cleanup
                        // after a resume needs both.
                        extra2 = job
                        extra1 = handle
                        label = 1
                        if (CoroutineUtils.runScoped(block, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    handle = extra1 as ObserverHandle
                    job = extra2 as TaskJob
                    try {
                        ResultChecks.throwOnFailure(value)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup disposes the observer, clears runnerJob only if it still points at this
                // job, and removes the recomposer info from the running registry.
                handle.dispose()
                val recomposer = extra3 as RecomposerCore
                synchronized(recomposer.stateLock) {
                    if (recomposer.runnerJob === job) {
                        recomposer.runnerJob = null
                    }
                    recomposer.deriveStateLocked()
                }
                RecomposerRegistry.removeRunning((extra3 as RecomposerCore).recomposerInfo)
                if (failure != null) {
                    throw failure
                }
                return UnitResult.INSTANCE
            }
            // Branch 3 fetches a new payload by submitting the captured function to the holder's
            // task queue, which may suspend at label 1. It then takes the holder's mutex, which
            // may suspend at label 2, and stores the payload. The finally unlocks even if the
            // store throws.
            3 -> {
                var holder = capture1 as CachedValueHolder
                val suspended = COROUTINE_SUSPENDED
                val payload: CachedPayload
                val mutex: CoroutineMutex
                // Label 2 means the mutex is already held, so the saved payload, mutex and holder
                // are restored instead of recomputed.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = extra3 as CachedValueHolder
                    mutex = extra2 as CoroutineMutex
                    payload = extra1 as CachedPayload
                    ResultChecks.throwOnFailure(value)
                } else {
                    val fetched: Any?
                    if (label != 0) {
                        ResultChecks.throwOnFailure(value)
                        fetched = value
                    } else {
                        ResultChecks.throwOnFailure(value)
                        val queue = holder.queueProvider.get() as TaskQueue
                        label = 1
                        fetched = queue.submit(capture2 as CoroutineFunction?, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    }
                    // The payload, mutex and holder are saved before locking, since a resumed call
                    // goes straight to the store with only these.
                    payload = fetched as CachedPayload
                    mutex = holder.mutex
                    extra1 = payload
                    extra2 = mutex
                    extra3 = holder
                    label = 2
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    holder.payload = payload
                } finally {
                    mutex.unlock(null)
                }
                return UnitResult.INSTANCE
            }
            // Branch 4 forwards the captured strings, UUID and duration to RequestSession.execute
            // on the receiver session. It returns that call's result directly, or the resumed
            // value at label 1.
            4 -> {
                val result: Any?
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(value)
                        result = value
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val session = extra2 as RequestSession
                    label = 1
                    result = RequestSession.execute(
                        session,
                        extra1 as String?,
                        extra3 as String?,
                        capture1 as UUID?,
                        capture2 as DurationValue?,
                        this
                    )
                }
                return result
            }
            // Branch 5 reports an ad event using the request's format and the three captured
            // strings; the report's own result is discarded and Unit returned.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val reporter = extra1 as AdEventReporter
                    val format = (extra2 as AdRequestInfo).format
                    label = 1
                    if (reporter.report(format, extra3 as String?, capture1 as String?, capture2 as String?, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            6 -> return createIsolateStep(value)
            // Branch 7 launches one id 6 job per pool slot, from label up to poolSize, in the
            // receiver scope. All of them share the sandbox, script source and ready list, and
            // none has a completion of its own. Nothing here waits for them; if label is already
            // at least poolSize, nothing is launched.
            7 -> {
                ResultChecks.throwOnFailure(value)
                val scope = extra2 as TaskScope
                var index = label
                val manager = extra1 as JsSandboxManager
                val count = manager.poolSize()
                // Start one isolate creation for every remaining slot up to the pool size.
                while (index < count) {
                    KotlinHelpers.launch(
                        scope,
                        null,
                        null,
                        CoroutineTask(
                            manager,
                            extra3 as androidx.javascriptengine.a?,
                            capture1 as ScriptSource?,
                            capture2 as ArrayList<Any?>?,
                            null
                        ),
                        3
                    )
                    index++
                }
                return UnitResult.INSTANCE
            }
            // Branch 8 takes the database helper's mutex, runs the captured action on the writable
            // database, logs any Exception from opening the database or from the action, and
            // unlocks. Other Throwables from that step unlock and rethrow.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val lock: LockHandle
                var failure: Exception? = null
                // Label 2 means the action suspended; its failure, if an Exception, is logged like
                // a synchronous one.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lock = extra1 as LockHandle
                    try {
                        ResultChecks.throwOnFailure(value)
                    } catch (e: Exception) {
                        failure = e
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                } else {
                    val helper: SQLiteOpenHelper
                    val action: CoroutineFunction
                    if (label != 0) {
                        helper = extra3 as PingDatabaseHelper
                        action = extra2 as CoroutineFunction
                        lock = extra1 as LockHandle
                        ResultChecks.throwOnFailure(value)
                    } else {
                        ResultChecks.throwOnFailure(value)
                        val databaseHelper = capture1 as PingDatabaseHelper
                        val mutex = databaseHelper.mutex
                        lock = mutex
                        action = capture2 as CoroutineFunction
                        extra1 = lock
                        extra2 = action
                        extra3 = databaseHelper
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        helper = databaseHelper
                    }
                    try {
                        val database = helper.writableDatabase
                        // Only the lock is still needed after the action, so the helper and action
                        // slots are cleared before suspending.
                        extra1 = lock
                        extra2 = null
                        extra3 = null
                        label = 2
                        if (action.invoke(database, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                }
                // If logging itself throws, the mutex is still unlocked before the error
                // propagates.
                if (failure != null) {
                    try {
                        SdkLog.error("Error interacting with offline buffered ping database: " + failure.message, null)
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                }
                // Reached both on success and after a logged failure, so the mutex is released
                // once in each case.
                lock.unlock(null)
                return UnitResult.INSTANCE
            }
            // Branch 9 logs the listener name, then calls onAdLoaded with the captured request,
            // result and response, and returns Unit once it finishes.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    LogHelper.logInfo(
                        "Invoking function [onAdLoaded] asynchronously on listener [",
                        extra1 as String?,
                        "]",
                        null
                    )
                    val listener = extra2 as AdLoadListener
                    label = 1
                    if (listener.onAdLoaded(
                            extra3 as AdLoadRequest?,
                            capture1 as AdResult?,
                            capture2 as AdResponse?,
                            this
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Branch 10 removes key from the registry's pending collection while holding the
            // registry mutex and returns what remove returned. The finally releases the mutex even
            // if removal throws.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val registry: RequestRegistry
                val mutex: CoroutineMutex
                val key: RequestKey?
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the mutex is already held, so the saved key, registry and mutex
                    // are restored.
                    key = extra3 as RequestKey?
                    registry = extra2 as RequestRegistry
                    mutex = extra1 as CoroutineMutex
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    registry = capture1 as RequestRegistry
                    mutex = registry.mutex
                    key = capture2 as RequestKey?
                    extra1 = mutex
                    extra2 = registry
                    extra3 = key
                    label = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    return registry.pending.remove(key)
                } finally {
                    mutex.unlock(null)
                }
            }
            // Branch 11 shows the overlay with the captured container, config, activity and window
            // plus the presenter's own format and request info. It returns Unit once show
            // completes.
            11 -> {
                val presenter = extra1 as OverlayPresenter
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    val window = capture2 as Window
                    label = 1
                    if (presenter.show(
                            extra2 as ViewGroup?,
                            extra3 as OverlayConfig?,
                            capture1 as Activity?,
                            window,
                            presenter.format,
                            presenter.requestInfo,
                            this
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Branch 12 picks a Cronet provider, lets the factory configure its builder, which is
            // the one suspension at label 1, and builds the engine into the captured
            // AtomicReference. It then records the chosen provider name on the current span when
            // that span has details.
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                val built: Any?
                val provider: CronetProvider
                val engineRef: AtomicReference<Any?>
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    engineRef = extra2 as AtomicReference<Any?>
                    provider = extra1 as CronetProvider
                    ResultChecks.throwOnFailure(value)
                    built = value
                } else {
                    ResultChecks.throwOnFailure(value)
                    val factory = extra3 as CronetEngineFactory
                    // Only enabled providers are kept, and one named "Fallback-Cronet-Provider" is
                    // always dropped.
                    val allProviders = CronetProvider.getAllProviders(factory.context)
                    val enabled = ArrayList<CronetProvider>()
                    for (candidate in allProviders) {
                        if (candidate.isEnabled && !KotlinHelpers.areEqual(candidate.name, "Fallback-Cronet-Provider")) {
                            enabled.add(candidate)
                        }
                    }
                    val providers = ArrayList<CronetProvider>(enabled)
                    var hasPlatformProvider = false
                    for (candidate in providers) {
                        if (KotlinHelpers.areEqual(candidate.name, "HttpEngine-Native-Provider")) {
                            hasPlatformProvider = true
                            break
                        }
                    }
                    // When no kept provider is named "HttpEngine-Native-Provider", a native one is
                    // added if HttpEngineNativeProvider.a() returns true; any error from this
                    // attempt is ignored.
                    if (!hasPlatformProvider) {
                        try {
                            val nativeProvider = HttpEngineNativeProvider(factory.context)
                            if (HttpEngineNativeProvider.a()) {
                                providers.add(nativeProvider)
                            }
                        } catch (e: Throwable) {
                            // The platform provider is optional; its absence is not an error.
                        }
                    }
                    // Sorting by PROVIDER_ORDER happens only when shouldSortProviders is true, and
                    // it decides which provider counts as first in the last fallback below.
                    if (factory.shouldSortProviders.value as Boolean) {
                        ListUtils.sortWith(providers, SdkLambdas.PROVIDER_ORDER)
                    }
                    val flags = factory.flagReader
                    // The "gads:cronet_provider" flag defaults to an empty string, and with no
                    // flag reader the name is null; both mean no preference.
                    val preferredName: String? = if (flags != null) {
                        flags.get("gads:cronet_provider", "", SdkLambdas.STRING_PARSER) as String?
                    } else {
                        null
                    }
                    var selected: CronetProvider? = null
                    // A non-blank preferred name must match exactly. If none matches, no other
                    // provider is tried and the job ends with the illegal-state error.
                    if (preferredName != null && !StringUtils.isBlank(preferredName)) {
                        for (candidate in providers) {
                            if (KotlinHelpers.areEqual(candidate.name, preferredName)) {
                                selected = candidate
                                break
                            }
                        }
                    } else {
                        // Without a preference the order is "HttpEngine-Native-Provider", then
                        // "Google-Play-Services-Cronet-Provider", then the first provider in the
                        // list. For example, with providers X and the Play Services one and no
                        // native provider, the Play Services one wins even though X comes first.
                        for (candidate in providers) {
                            if (KotlinHelpers.areEqual(candidate.name, "HttpEngine-Native-Provider")) {
                                selected = candidate
                                break
                            }
                        }
                        if (selected == null) {
                            for (candidate in providers) {
                                if (KotlinHelpers.areEqual(candidate.name, "Google-Play-Services-Cronet-Provider")) {
                                    selected = candidate
                                    break
                                }
                            }
                            if (selected == null) {
                                selected = CollectionUtils.firstOrNull(providers) as CronetProvider?
                            }
                        }
                    }
                    // An empty provider list also ends here.
                    if (selected == null) {
                        Errors.illegalState("No native Cronet provider found.")
                        return null
                    }
                    provider = selected
                    // The provider and reference are saved before configureBuilder may suspend,
                    // because the resumed call builds from value and needs both.
                    val builder = provider.createBuilder()
                    engineRef = capture1 as AtomicReference<Any?>
                    val configuringFactory = extra3 as CronetEngineFactory
                    val timeout = capture2 as Long?
                    extra1 = provider
                    extra2 = engineRef
                    label = 1
                    built = CronetEngineFactory.configureBuilder(configuringFactory, builder, timeout, this)
                    if (built === suspended) {
                        return suspended
                    }
                }
                // The built engine goes into the shared reference. The span update is skipped when
                // there is no current span or it has no details.
                engineRef.set((built as CronetEngine.Builder).build())
                val span = Tracer.current().span
                var details: SpanDetails? = null
                if (span != null) {
                    details = span.details()
                }
                if (details != null) {
                    details.providerName = provider.name
                }
                return UnitResult.INSTANCE
            }
            else -> {
                // Branch 13 submits a StoreTask for key to the store's task queue and waits for
                // it, without using its result. It then takes the store mutex and calls update for
                // key, unlocking in a finally.
                val unit = UnitResult.INSTANCE
                var key = capture2 as String
                var store = capture1 as StringStore
                val suspended = COROUTINE_SUSPENDED
                val mutex: CoroutineMutex
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    key = extra3 as String
                    store = extra2 as StringStore
                    mutex = extra1 as CoroutineMutex
                    ResultChecks.throwOnFailure(value)
                } else {
                    // Label 1 resumes after the submit; label 2 resumes with the mutex already
                    // held.
                    if (label != 0) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        ResultChecks.throwOnFailure(value)
                        val holder = store.queueHolder
                        label = 1
                        val submitted = (holder.queueProvider.get() as TaskQueue).submit(StoreTask(key, null, 1), this)
                        if (submitted === suspended) {
                            return suspended
                        }
                    }
                    // The mutex, store and key are saved before locking, because label 2 restores
                    // exactly these.
                    mutex = store.mutex
                    extra1 = mutex
                    extra2 = store
                    extra3 = key
                    label = 2
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    store.update(key)
                } finally {
                    mutex.unlock(null)
                }
                return unit
            }
        }
    }
}
