/*
 * Runs one of eight coroutine bodies, chosen by taskType, from a single suspend-lambda class. The
 * bodies cover: awaiting a delegated worker's future while tracking a stop reason, wiring camera
 * surfaces to streams, applying a scale setting while a render block runs, serializing jobs behind
 * a lock, collecting ad signals for one adapter either directly or through an RtbAdapter, issuing
 * a URI request, and relaying a network request from script back to script. The constructors store
 * captured values in six untyped argument fields. create copies those fields into a fresh instance
 * for each run, and invoke calls create and then invokeSuspend. invokeSuspend is a state machine
 * keyed by label: 0 is the first entry, higher labels resume after a suspension, and live locals
 * are saved into the first to fourth fields before each suspending call so they are still there on
 * resumption.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import android.view.View

import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException

import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.rtb.RtbAdapter
import com.google.android.gms.ads.mediation.rtb.RtbSignalData

import java.net.URL
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.TimeoutCancellationException

class CoroutineTask2 : SuspendLambdaBase, CoroutineFunction {

    /**
     * Resume point of the state machine: 0 before the first run, and set to the next state just
     * before each suspending call, so the next invokeSuspend call continues after that call; any
     * label a branch does not expect ends in the "resume before invoke" failure.
     */
    var label: Int = 0
    /**
     * Picks the branch in both create and invokeSuspend; 0 to 6 are matched explicitly, and every
     * other value takes the network-relay branch, for which create always builds instances with
     * type 7.
     */
    val taskType: Int
    /**
     * fifthArg and sixthArg are fixed captured inputs, while firstArg to fourthArg are mutable
     * because several branches also park locals in them across suspensions.
     */
    val fifthArg: Any?
    val sixthArg: Any?
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var fourthArg: Any? = null

    /**
     * Builds a type 3 task: the runner goes to fifthArg and the block to sixthArg, and the scope
     * is only placed in thirdArg later by create; every constructor passes arity 2 to the base,
     * matching the two parameters of invoke.
     */
    constructor(
        runner: ads_mobile_sdk.SerialJobRunner?,
        block: CoroutineFunction?,
        completion: Continuation2<*>?
    ) : super(2, completion) {
        taskType = 3
        fifthArg = runner
        sixthArg = block
    }

    /**
     * Builds a type 5 task, storing the values in the order collectRtbSignals reads them back:
     * collector, adapter class name and format name in the first three fields, then network
     * extras, server parameters and size spec.
     */
    constructor(
        networkExtras: Bundle?,
        serverParameters: Bundle?,
        sizeSpec: AdSizeSpec?,
        collector: ads_mobile_sdk.SignalsCollector?,
        adapterClassName: String?,
        formatName: String?,
        completion: Continuation2<*>?
    ) : super(2, completion) {
        taskType = 5
        firstArg = collector
        secondArg = adapterClassName
        thirdArg = formatName
        fourthArg = networkExtras
        fifthArg = serverParameters
        sixthArg = sizeSpec
    }

    /**
     * General constructor filling all six fields with an explicit type; create uses it for types 4
     * and 6, where thirdArg carries a captured value rather than the scope.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        completion: Continuation2<*>?,
        type: Int
    ) : super(2, completion) {
        taskType = type
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
        fifthArg = fifth
        sixthArg = sixth
    }

    /**
     * Leaves thirdArg empty; create uses it for types 1 and 2 and then stores the coroutine scope
     * in thirdArg.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        completion: Continuation2<*>?,
        type: Int
    ) : super(2, completion) {
        taskType = type
        firstArg = first
        secondArg = second
        fourthArg = fourth
        fifthArg = fifth
        sixthArg = sixth
    }

    /**
     * Fills only the last three fields; create uses it for type 0, which then receives the scope
     * in thirdArg, and for type 7, which never uses thirdArg as an input.
     */
    constructor(
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        completion: Continuation2<*>?,
        type: Int
    ) : super(2, completion) {
        taskType = type
        fourthArg = fourth
        fifthArg = fifth
        sixthArg = sixth
    }

    /**
     * Body of type 5. It loads the named adapter and, if it is an RtbAdapterWrapper, asks its
     * RtbAdapter to collect signals through a SignalCallback that holds a cancellable
     * continuation; otherwise it resumes that continuation at once with a SignalFailure. The
     * method returns the continuation's result, or the suspended marker if the callback has not
     * fired yet, in which case the later resume enters state 1 and passes the delivered value
     * straight through.
     */
    private fun collectRtbSignals(arg: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        var size: AdSize? = null
        // State 1 means the callback already resumed this coroutine; throwOnFailure rethrows a
        // failure carried in arg, otherwise arg is the final result.
        if (state != 0) {
            if (state == 1) {
                ResultUtils.throwOnFailure(arg)
                return arg
            }
            CoroutineUtils.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwOnFailure(arg)
        val collector = firstArg as ads_mobile_sdk.SignalsCollector
        val adapterClassName = secondArg as String?
        val formatName = thirdArg as String
        val networkExtras = fourthArg as Bundle
        val serverParameters = fifthArg as Bundle
        val sizeSpec = sixthArg as AdSizeSpec?
        label = 1
        // Any loaded value other than an RtbAdapterWrapper, including null, takes the failure
        // branch further down.
        val loaded = AdapterLoader.load(collector.adapterRegistry, adapterClassName, true, null, 12)
        // Continuation that either the SignalCallback or the failure branch resumes; reading
        // getResult at the end yields the suspended marker only if neither has resumed it by then.
        val continuation = CancellableResult(1, ContinuationUtils.intercepted(this))
        continuation.initCancellability()
        // The start time, taken from elapsedRealtime as a millisecond duration, is captured before
        // collection begins and handed to the callback together with the collector's clock.
        val startTime = PathBuilder.fromLong(SystemClock.elapsedRealtime(), DurationUnit.MILLISECONDS)
        if (loaded != null && loaded is ads_mobile_sdk.RtbAdapterWrapper) {
            val adapterInfo = ads_mobile_sdk.SdkComponents.get().registry.adapterInfo
            // Writes the adapter's version info string into the shared registry's adapterInfo
            // before signals are requested.
            adapterInfo.version = loaded.adapter.getVersionInfo().toString()
            val clock = collector.clock
            val callback = ads_mobile_sdk.SignalCallback(adapterClassName, loaded, startTime, clock, continuation)
            // Prefers the context from the activity tracker and falls back to the application
            // context when the tracker reports none.
            var context: Context? = collector.activityTracker.currentContext()
            if (context == null) {
                context = collector.appContext
            }
            val rtbAdapter: RtbAdapter = loaded.rtbAdapter
            // Maps the format name to an AdFormat: "app_open" and "app_open_ad" both give
            // APP_OPEN_AD, and any unlisted name, such as "video", gives UNKNOWN; a null
            // formatName already fails the cast to String above.
            val format = when (formatName) {
                "banner" -> AdFormat.BANNER
                "native" -> AdFormat.NATIVE
                "rewarded" -> AdFormat.REWARDED
                "interstitial" -> AdFormat.INTERSTITIAL
                "app_open" -> AdFormat.APP_OPEN_AD
                "app_open_ad" -> AdFormat.APP_OPEN_AD
                "rewarded_interstitial" -> AdFormat.REWARDED_INTERSTITIAL
                else -> AdFormat.UNKNOWN
            }
            val configuration = MediationConfiguration(format, serverParameters)
            // Without a size spec, size stays null and the signal data carries no AdSize.
            if (sizeSpec != null) {
                val width = sizeSpec.width
                val height = sizeSpec.height
                val name = sizeSpec.name
                val fullWidth = sizeSpec.fullWidth
                val autoHeight = sizeSpec.autoHeight
                size = AdSize(width, height, name, fullWidth, autoHeight, height)
            }
            // The adapter receives exactly one MediationConfiguration, wrapped in a single-element
            // list.
            val configurations = ListHelpers.singletonList(configuration)
            rtbAdapter.collectSignals(RtbSignalData(context, configurations, networkExtras, size), callback)
        } else {
            // Resuming immediately here makes getResult below return the failure without
            // suspending.
            continuation.resumeWith(
                ads_mobile_sdk.SignalFailure(adapterClassName, null, null, "Adapter failed to instantiate.", 1, 78)
            )
        }
        // If the callback has not run yet, the suspended marker is returned and the caller resumes
        // this coroutine later with the callback's value.
        val outcome = continuation.getResult()
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }

    /**
     * Makes a fresh instance for each run by copying the captured fields according to taskType.
     * For types 0 to 3, the passed value (the scope) goes into the new thirdArg. Types 4 to 6 copy
     * the existing thirdArg and ignore the value, and the remaining type ignores both.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        val sixth = sixthArg
        val fifth = fifthArg
        when (taskType) {
            0 -> {
                val v2 = CoroutineTask2(
                    fourthArg as PrecisionSwitchMap?,
                    fifth as ResourceKey2?,
                    sixth as WorkControl?,
                    completion,
                    0
                )
                v2.thirdArg = value
                return v2
            }

            1 -> {
                val v2 = CoroutineTask2(
                    firstArg as SurfaceSetupTracker?,
                    secondArg as SurfaceManager?,
                    fourthArg as List<*>?,
                    fifth as Map<*, *>?,
                    sixth as SurfaceRegistry?,
                    completion,
                    1
                )
                v2.thirdArg = value
                return v2
            }

            2 -> {
                val v2 = CoroutineTask2(
                    firstArg as ValueBox?,
                    secondArg as RenderSession?,
                    fourthArg as LifecycleHost?,
                    fifth as LifecycleWatcher?,
                    sixth as View?,
                    completion,
                    2
                )
                v2.thirdArg = value
                return v2
            }

            3 -> {
                val v2 = CoroutineTask2(
                    fifth as ads_mobile_sdk.SerialJobRunner?,
                    sixth as CoroutineFunction?,
                    completion
                )
                v2.thirdArg = value
                return v2
            }

            4 -> {
                val v = CoroutineTask2(
                    firstArg as ads_mobile_sdk.SignalsCollector?,
                    secondArg as Map.Entry<*, *>?,
                    thirdArg as SignalRequest?,
                    fourthArg as Map<*, *>?,
                    fifth as ads_mobile_sdk.SignalResults?,
                    sixth as AdSizeSpec?,
                    completion,
                    4
                )
                return v
            }

            // The type 5 constructor takes its values in a different order and puts them back into
            // the first to sixth fields as collectRtbSignals expects.
            5 -> {
                val collector = firstArg as ads_mobile_sdk.SignalsCollector?
                val adapterClassName = secondArg as String?
                val formatName = thirdArg as String?
                val v = CoroutineTask2(
                    fourthArg as Bundle?,
                    fifth as Bundle?,
                    sixth as AdSizeSpec?,
                    collector,
                    adapterClassName,
                    formatName,
                    completion
                )
                return v
            }

            6 -> {
                val v = CoroutineTask2(
                    firstArg as ads_mobile_sdk.UriRequester?,
                    secondArg as Uri?,
                    thirdArg as ads_mobile_sdk.AdConfig?,
                    fourthArg as ads_mobile_sdk.RequestContext?,
                    fifth as ads_mobile_sdk.AdRequestInfo?,
                    sixth as Boolean?,
                    completion,
                    6
                )
                return v
            }

            else -> {
                // Every type above 6 is rebuilt as type 7, the network-relay branch.
                val v1 = CoroutineTask2(
                    fourthArg as JsonTree?,
                    fifth as ads_mobile_sdk.NetworkBridge?,
                    sixth as ScriptRunner?,
                    completion,
                    7
                )
                return v1
            }
        }
    }

    /**
     * Creates a fresh instance for the given scope and starts it with Unit as the initial result,
     * so the throwOnFailure call in state 0 passes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = UnitValue.INSTANCE
        return (create(p1 as TaskScope?, p2 as Continuation2<*>) as CoroutineTask2).invokeSuspend(done)
    }

    /**
     * Dispatches on taskType; each branch below is its own state machine sharing label and the
     * argument fields.
     */
    override fun invokeSuspend(arg: Any?): Any? {
        when (taskType) {
            // Starts the delegated worker's future and launches a companion WorkerLambda in the
            // scope that shares the stopReason counter, then awaits the future and returns its
            // WorkResult. The launched job is cancelled on every exit: normal return,
            // cancellation, and any other exception.
            0 -> {
                var stopped = 0
                val worker = fourthArg as PrecisionSwitchMap
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val stopReason: AtomicInteger
                val future: WorkFuture
                val job: SupervisorStateChangeEvent
                if (state == 0) {
                    ResultUtils.throwOnFailure(arg)
                    val scope = thirdArg as TaskScope
                    // -256 means no stop reason has been reported yet
                    stopReason = AtomicInteger(-256)
                    future = worker.startWork()
                    // The launched job receives the resource key, work control, stopReason counter
                    // and future, so it can act on the same work while this coroutine waits.
                    job = ExecutorFactory.launch(
                        scope,
                        null,
                        null,
                        WorkerLambda(fifthArg as ResourceKey2, sixthArg as WorkControl, stopReason, future, null, 3),
                        3
                    )
                } else {
                    if (state != 1) {
                        CoroutineUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption, the job, future and stopReason are restored from the fields
                    // filled just before the await.
                    job = secondArg as LaunchedJob
                    future = firstArg as WorkFuture
                    stopReason = thirdArg as AtomicInteger
                }
                val workResult = try {
                    val awaited: Any?
                    if (state == 0) {
                        // Saved before suspending because these locals must survive until the
                        // resume in state 1.
                        thirdArg = stopReason
                        firstArg = future
                        secondArg = job
                        label = 1
                        awaited = FutureAwait.await(future, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    } else {
                        ResultUtils.throwOnFailure(arg)
                        awaited = arg
                    }
                    awaited as WorkResult
                } catch (e: CancellationException) {
                    try {
                        WorkLogger.get().error(
                            WorkerTags.TAG,
                            "Delegated worker " + worker.javaClass + " was cancelled",
                            e
                        )
                        if (stopReason.get() != -256) {
                            stopped = 1
                        }
                        if (future.isCancelled() && stopped != 0) {
                            throw StopReasonException(stopReason.get())
                        }
                        throw e
                    } finally {
                        job.cancel(null)
                    }
                } catch (e: Throwable) {
                    try {
                        WorkLogger.get().error(
                            WorkerTags.TAG,
                            "Delegated worker " + worker.javaClass + " threw exception in startWork.",
                            e
                        )
                        throw e
                    } finally {
                        job.cancel(null)
                    }
                }
                // The success path also cancels the companion job before returning the result.
                job.cancel(null)
                return workResult
            }

            // Fetches the surfaces for the pending list within 5000 ms and returns a Boolean. It
            // returns true only after every pending surface is mapped and every stream is
            // configured; it returns false on a closed surface, a timeout, an inactive scope, an
            // empty list or a null entry.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val scope: TaskScope
                if (state != 0) {
                    if (state != 1) {
                        CoroutineUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = thirdArg as TaskScope
                } else {
                    ResultUtils.throwOnFailure(arg)
                    scope = thirdArg as TaskScope
                    // Surface setup may only begin while the tracked camera state is open;
                    // otherwise the branch fails with "Check failed." before any fetch.
                    if (!((firstArg as SurfaceSetupTracker).cameraState.value as CameraStateHolder).isOpen()) {
                        CoroutineUtils.fail("Check failed.")
                        return null
                    }
                }
                val surfaces = try {
                    val fetched: Any?
                    if (state != 0) {
                        ResultUtils.throwOnFailure(arg)
                        fetched = arg
                    } else {
                        val manager = secondArg as SurfaceManager
                        val pending = fourthArg as List<*>
                        thirdArg = scope
                        label = 1
                        // The fetched list is positional: entry i belongs to pending[i], which is
                        // why the lookups below go through pending.indexOf.
                        fetched = SurfaceManager.getSurfaces(manager, pending, 5000L, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    }
                    fetched as List<*>
                } catch (e: SurfaceClosedException) {
                    if (CameraLog.isWarnEnabled()) {
                        Log.w("CXCP", "Failed to get Surfaces: Surfaces closed", e)
                    }
                    val tracker = firstArg as SurfaceSetupTracker
                    val closed = e.a
                    tracker.onSurfaceInvalid(closed)
                    return false
                } catch (e: TimeoutCancellationException) {
                    if (CameraLog.isWarnEnabled()) {
                        Log.w("CXCP", "Failed to get Surfaces within 5000 ms")
                    }
                    return false
                }
                // Both conditions are needed; an inactive scope or an empty list falls through to
                // the info log and returns false.
                if (ScopeHelpers.isActive(scope) && !surfaces.isEmpty()) {
                    if (!surfaces.isEmpty() && !surfaces.contains(null)) {
                        val manager = secondArg as SurfaceManager
                        val lock = manager.lock
                        val pending = fourthArg as List<*>
                        // The surface map is rebuilt and the change notified under the manager's
                        // lock, so the new map and the notification go out together.
                        synchronized(lock) {
                            // Capacity results below 16 are raised to 16 before the map is
                            // created.
                            val capacity = MapHelpers.capacityFor(IterableHelpers.sizeOrDefault(pending, 10))
                            val surfaceMap = LinkedHashMap<Surface, Any?>(if (capacity < 16) 16 else capacity)
                            for (item in pending) {
                                // indexOf returns the first equal item, so a pending item is
                                // matched to the surface at its first position in the list.
                                val surface = surfaces[pending.indexOf(item as PendingSurface?)]
                                    ?: throw IllegalStateException("Required value was null.")
                                surfaceMap[surface as Surface] = item
                            }
                            manager.surfaceMap = surfaceMap
                            SurfaceManager.notifyChanged(manager)
                        }
                        val streams = fifthArg as Map<*, *>
                        val pendingList = fourthArg as List<*>
                        val registry = sixthArg as SurfaceRegistry
                        val configuredManager = secondArg as SurfaceManager
                        // Each stream entry maps a pending surface (key) to a StreamKey (value);
                        // the matching surface is registered under the stream id, and the
                        // manager's listener is told it is available.
                        for (entry in streams.entries) {
                            val streamId = (entry.value as StreamKey).value
                            val surface = surfaces[pendingList.indexOf(entry.key)] as Surface?
                            if (CameraLog.isDebugEnabled("CXCP")) {
                                Log.d("CXCP", "Configured " + surface + " for " + StreamKey.describe(streamId))
                            }
                            registry.setSurface(streamId, surface)
                            configuredManager.surfaceListener.onSurfaceAvailable(
                                streamId,
                                entry.key as PendingSurface?,
                                registry
                            )
                        }
                        if (CameraLog.isInfoEnabled()) {
                            Log.i("CXCP", "Surface setup complete")
                        }
                        return true
                    }
                    // Reached when the list is non-empty but has a null; the first null's index
                    // picks the pending surface to report, so for surfaces [s0, null, s2],
                    // pending[1] is reported.
                    if (CameraLog.isWarnEnabled()) {
                        Log.w("CXCP", "Surface setup failed: Some Surfaces are invalid")
                    }
                    (firstArg as SurfaceSetupTracker).onSurfaceInvalid(
                        (fourthArg as List<*>)[surfaces.indexOf(null)] as PendingSurface?
                    )
                    return false
                }
                if (CameraLog.isInfoEnabled()) {
                    Log.i(
                        "CXCP",
                        "Failed to get Surfaces: isActive=" + ScopeHelpers.isActive(scope) + ", surfaces=" + surfaces
                    )
                }
                return false
            }

            // If the box holds a ScaleTarget, reads the scale flow for the view's application
            // context, applies its current value at once, and launches a job to keep collecting
            // it. It then runs RenderBlock on the session's dispatcher and returns Unit. On every
            // exit, the collector job is cancelled and the observer is removed from the owner's
            // lifecycle.
            2 -> {
                val observer = fifthArg as LifecycleWatcher
                val owner = fourthArg as LifecycleHost
                val done = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var job: SupervisorStateChangeEvent? = null
                if (state == 0) {
                    ResultUtils.throwOnFailure(arg)
                    val scope = thirdArg as TaskScope
                    try {
                        val target = (firstArg as ValueBox).value as ScaleTarget?
                        if (target != null) {
                            val flow = ScaleSettings.observe((sixthArg as View).context.applicationContext)
                            // The current value is applied synchronously, so the target has a
                            // scale before the collector job starts.
                            val scale = (flow.value as Number).toFloat()
                            target.state.update(scale)
                            job = ExecutorFactory.launch(scope, null, null, ScaleCollector(flow, target, null, 13), 3)
                        }
                        val session = secondArg as RenderSession
                        // The collector job, which is null when there is no target, is saved in
                        // thirdArg so the state 1 resume can cancel it.
                        thirdArg = job
                        label = 1
                        val block = RenderBlock(session, null)
                        val element = ContextHelpers.elementOf(context)
                        var outcome = ExecutorFactory.withContext(
                            session.dispatcher,
                            ScopedBlock(session, block, element, null, 2),
                            this
                        )
                        // The value from withContext is discarded; only whether it is the
                        // suspended marker matters, and any other value becomes Unit.
                        if (outcome !== suspended) {
                            outcome = done
                        }
                        if ((if (outcome !== suspended) done else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // Cleanup runs before rethrowing, so a failure on first entry leaves no
                        // collector job or lifecycle observer behind.
                        job?.cancel(null)
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                } else {
                    if (state != 1) {
                        CoroutineUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Restores the job saved before the suspension; a failure delivered on resume
                    // gets the same cleanup as on first entry.
                    job = thirdArg as SupervisorStateChangeEvent?
                    try {
                        ResultUtils.throwOnFailure(arg)
                    } catch (e: Throwable) {
                        job?.cancel(null)
                        owner.lifecycle.removeObserver(observer)
                        throw e
                    }
                }
                // Normal completion performs the same cleanup as the failure paths.
                job?.cancel(null)
                owner.lifecycle.removeObserver(observer)
                return done
            }

            // Serializes jobs through the runner. It takes the runner's mutex, cancels and joins
            // any job started by an earlier call, launches the block, and records the new job as
            // activeJob. It releases the mutex and then joins the new job outside the lock. Labels
            // mark the resume points: 1 after the lock is acquired, 2 after the previous job has
            // finished, and 3 after the new job has finished.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val runner: ads_mobile_sdk.SerialJobRunner
                val mutex: AsyncLock
                val scope: TaskScope
                val block: CoroutineFunction
                when (state) {
                    0 -> {
                        ResultUtils.throwOnFailure(arg)
                        scope = thirdArg as TaskScope
                        runner = fifthArg as ads_mobile_sdk.SerialJobRunner
                        val lock = runner.mutex
                        mutex = lock
                        block = sixthArg as CoroutineFunction
                        thirdArg = scope
                        firstArg = mutex
                        secondArg = runner
                        fourthArg = block
                        label = 1
                        // lock suspends if another caller holds the mutex; the resume enters state
                        // 1 with the lock held.
                        if (lock.lock(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        block = fourthArg as CoroutineFunction
                        runner = secondArg as ads_mobile_sdk.SerialJobRunner
                        mutex = firstArg as AsyncLock
                        scope = thirdArg as TaskScope
                        ResultUtils.throwOnFailure(arg)
                    }

                    // In state 2 the mutex is already held, so a failure delivered by
                    // cancelAndJoin must unlock before rethrowing.
                    2 -> {
                        block = fourthArg as CoroutineFunction
                        runner = secondArg as ads_mobile_sdk.SerialJobRunner
                        mutex = firstArg as AsyncLock
                        scope = thirdArg as TaskScope
                        try {
                            ResultUtils.throwOnFailure(arg)
                        } catch (e: Throwable) {
                            mutex.unlock(null)
                            throw e
                        }
                    }

                    // By state 3 the mutex was released before the join, so there is nothing to
                    // clean up.
                    3 -> {
                        ResultUtils.throwOnFailure(arg)
                        return UnitValue.INSTANCE
                    }

                    else -> {
                        CoroutineUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // State 2 has already waited for the previous job, so the wait is skipped.
                if (state != 2) {
                    // wait for the previously started job to finish before starting a new one
                    try {
                        val previous = runner.activeJob
                        if (previous != null) {
                            thirdArg = scope
                            firstArg = mutex
                            secondArg = runner
                            fourthArg = block
                            label = 2
                            if (JobHelpers.cancelAndJoin(previous, this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        // Any failure while waiting releases the held mutex before rethrowing.
                        mutex.unlock(null)
                        throw e
                    }
                }
                val launched = try {
                    // CoroutineStart.UNDISPATCHED runs the block in the current thread until its
                    // first suspension, before launch returns.
                    val started = ExecutorFactory.launch(
                        scope,
                        null,
                        CoroutineStart.UNDISPATCHED,
                        ScopedBlock(runner, block, null, 3),
                        1
                    )
                    // activeJob is written while the mutex is still held, so the next caller to
                    // acquire it sees this job and cancels it.
                    runner.activeJob = started
                    started
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                // The mutex is released before joining, so later callers can get in and cancel
                // this job while this call waits on it.
                mutex.unlock(null)
                // Fields are cleared because nothing after the join needs them, which drops the
                // references while waiting.
                thirdArg = null
                firstArg = null
                secondArg = null
                fourthArg = null
                label = 3
                if (launched.join(this) === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }

            // Makes one suspending call to collectForAdapter with the six captured values and
            // returns Unit; the result delivered on resume is only checked for failure.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(arg)
                } else {
                    ResultUtils.throwOnFailure(arg)
                    val collector = firstArg as ads_mobile_sdk.SignalsCollector
                    val entry = secondArg as Map.Entry<*, *>?
                    val request = thirdArg as SignalRequest?
                    val parameters = fourthArg as Map<*, *>?
                    val results = fifthArg as ads_mobile_sdk.SignalResults?
                    val sizeSpec = sixthArg as AdSizeSpec?
                    label = 1
                    if (collector.collectForAdapter(entry, request, parameters, results, sizeSpec, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            5 -> return collectRtbSignals(arg)

            // Sends one request for the captured uri and returns Unit on completion. The request
            // uses the policy from the config's request settings, a zero-millisecond duration, the
            // request context's tag, headers from the header provider for the same uri, the
            // request info, the config and the flag.
            6 -> {
                val requester = firstArg as ads_mobile_sdk.UriRequester
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        CoroutineUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(arg)
                } else {
                    ResultUtils.throwOnFailure(arg)
                    val uri = secondArg as Uri?
                    val settings = (thirdArg as ads_mobile_sdk.AdConfig).requestSettings
                    val policy = settings.policy
                    val timeout = PathBuilder.fromInt(0, DurationUnit.MILLISECONDS)
                    val tag = (fourthArg as ads_mobile_sdk.RequestContext).tag
                    val headerUri = secondArg as Uri?
                    val headers = (requester.headerProvider as ads_mobile_sdk.HeaderProvider).headersFor(headerUri)
                    val requestInfo = fifthArg as ads_mobile_sdk.AdRequestInfo?
                    val config = thirdArg as ads_mobile_sdk.AdConfig?
                    val flag = sixthArg as Boolean?
                    label = 1
                    if (requester.request(uri, policy, 1, timeout, tag, headers, requestInfo, config, flag, this) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }

            else -> {
                val scriptRunner = sixthArg as ScriptRunner
                val bridge = fifthArg as ads_mobile_sdk.NetworkBridge
                val request = fourthArg as JsonTree
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // requestId stays empty until it is read from the request in state 0; in states 1
                // and 2 it is restored from firstArg, so an error response after a suspension
                // still carries the id.
                var requestId = ""
                when (state) {
                    0 -> ResultUtils.throwOnFailure(arg)
                    1, 2 -> requestId = firstArg as String
                    else -> {
                        CoroutineUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    var response: JsonTree
                    var success: ads_mobile_sdk.NetSuccess? = null
                    var body = ""
                    var awaitedBody: Any? = null
                    var bodyAwaited = false
                    // State 2 resumes after the deferred body await, restoring the response tree
                    // and the success result saved before it.
                    if (state == 2) {
                        response = thirdArg as JsonTree
                        success = secondArg as ads_mobile_sdk.NetSuccess
                        ResultUtils.throwOnFailure(arg)
                        awaitedBody = arg
                        bodyAwaited = true
                    } else {
                        val sent: Any?
                        if (state == 0) {
                            requestId = request.member("id").asText()
                            val method = request.member("method").asText()
                            val url = request.member("url").asText()
                            // A missing or JSON-null headersJson becomes "{}", which gives an
                            // empty header set.
                            var headersElement = request.member("headersJson")
                            var headersJson: String?
                            if (headersElement != null) {
                                if (headersElement is JsonNullValue) {
                                    headersElement = null
                                }
                                headersJson = if (headersElement != null) headersElement.asText() else null
                            } else {
                                headersJson = null
                            }
                            if (headersJson == null) {
                                headersJson = "{}"
                            }
                            // A missing or JSON-null body becomes the empty string.
                            var bodyElement = request.member("body")
                            var requestBody: String?
                            if (bodyElement != null) {
                                if (bodyElement is JsonNullValue) {
                                    bodyElement = null
                                }
                                requestBody = if (bodyElement != null) bodyElement.asText() else null
                            } else {
                                requestBody = null
                            }
                            if (requestBody == null) {
                                requestBody = ""
                            }
                            // Each member of the tree obtained from headersJson is copied into
                            // headers as a string, using the member's text value.
                            val gson = bridge.gson as com.google.gson.a
                            val headerEntries = (gson.d(JsonTree::class.java, headersJson) as JsonTree).members.entries
                            val capacity = MapHelpers.capacityFor(IterableHelpers.sizeOrDefault(headerEntries, 10))
                            val headers = LinkedHashMap<String, String>(if (capacity < 16) 16 else capacity)
                            val iterator = (headerEntries as TreeEntrySet).iterator() as TreeEntryIterator
                            while (iterator.hasNext()) {
                                val entry = iterator.nextEntry()
                                headers[entry.key as String] = (entry.value as JsonValue).asText()
                            }
                            val bytes: ByteArray?
                            if (requestBody.length > 0) {
                                bytes = requestBody.toByteArray(TextEncoding.DEFAULT_CHARSET)
                            } else {
                                val methodsWithBody = ArrayHelpers.toSet(arrayOf("POST", "PUT", "PATCH"))
                                val upperMethod = method.uppercase(Locale.ROOT)
                                bytes = if (methodsWithBody.contains(upperMethod)) ByteArray(0) else null
                            }
                            val builder = ads_mobile_sdk.NetRequestBuilder()
                            // A malformed url makes the URL constructor throw, which the outer
                            // catch turns into an error response for this requestId.
                            builder.url = URL(url)
                            val upperMethod = method.uppercase(Locale.ROOT)
                            builder.method(upperMethod, bytes)
                            val builderHeaders = builder.headers
                            // The builder's existing headers are cleared, so only the headers
                            // parsed from the request are sent.
                            builderHeaders.clear()
                            builderHeaders.putAll(headers)
                            val netRequest = builder.build()
                            val client = bridge.client as NetClient
                            // requestId is saved before the send suspends, because state 1
                            // restores it from firstArg.
                            firstArg = requestId
                            label = 1
                            sent = NetClient.send(client, netRequest, null, this, 30)
                            if (sent === suspended) {
                                return suspended
                            }
                        } else {
                            ResultUtils.throwOnFailure(arg)
                            sent = arg
                        }
                        val outcome = sent as NetResult
                        // For a success, statusText falls back to "OK" when the status is 200 and
                        // to "" otherwise, so a 204 with no status text reports "".
                        if (outcome is ads_mobile_sdk.NetSuccess) {
                            success = outcome
                            response = JsonTree()
                            response.addString("requestId", requestId)
                            val netResponse = outcome.response as ads_mobile_sdk.NetResponse
                            response.addNumber("statusCode", netResponse.statusCode)
                            var statusText = netResponse.statusText
                            if (statusText == null) {
                                statusText = if (netResponse.statusCode == 200) "OK" else ""
                            }
                            response.addString("statusText", statusText)
                            // The body is read either from the response directly or by awaiting
                            // the deferred body at label 2; when neither exists, the body stays
                            // "".
                            val immediateBody = netResponse.body
                            if (immediateBody != null) {
                                body = ads_mobile_sdk.NetBody.asString(immediateBody)
                            } else {
                                val deferred = netResponse.deferredBody
                                if (deferred != null) {
                                    firstArg = requestId
                                    secondArg = outcome
                                    thirdArg = response
                                    label = 2
                                    awaitedBody = deferred.await(this)
                                    if (awaitedBody === suspended) {
                                        return suspended
                                    }
                                    bodyAwaited = true
                                }
                            }
                        } else if (outcome is ads_mobile_sdk.NetError) {
                            response = JsonTree()
                            response.addString("requestId", requestId)
                            response.addNumber("statusCode", outcome.statusCode)
                            val statusText = outcome.statusText
                            response.addString("statusText", if (statusText == null) "" else statusText)
                            response.addString("body", "")
                            response.addTree("headers", JsonTree())
                        } else if (outcome is ads_mobile_sdk.NetFailure) {
                            response = ads_mobile_sdk.NetworkBridge.errorResponse(bridge, requestId)
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // A null awaited body leaves the body as the empty string.
                    if (bodyAwaited) {
                        val loaded = awaitedBody as ads_mobile_sdk.NetBody?
                        if (loaded != null) {
                            body = ads_mobile_sdk.NetBody.asString(loaded)
                        }
                    }
                    // Only a success adds the body and copies every response header into the
                    // headers tree.
                    if (success != null) {
                        response.addString("body", body)
                        val responseHeaders = JsonTree()
                        for (entry in ((success.response as ads_mobile_sdk.NetResponse).headers as Map<*, *>).entries) {
                            responseHeaders.addString(entry.key as String?, entry.value as String?)
                        }
                        response.addTree("headers", responseHeaders)
                    }
                    // Delivery to the script is guarded separately, so a failing evaluate is only
                    // logged and does not trigger a second, error delivery.
                    try {
                        scriptRunner.evaluate("globalThis.__handleNetworkResponse(" + response + ");")
                    } catch (e: Throwable) {
                        ads_mobile_sdk.BridgeLog.warn("Failed to deliver network response: " + e.message, null)
                    }
                } catch (e: Throwable) {
                    ads_mobile_sdk.BridgeLog.error("Error processing network request from JS", e)
                    val errorResponse = ads_mobile_sdk.NetworkBridge.errorResponse(bridge, requestId)
                    try {
                        scriptRunner.evaluate("globalThis.__handleNetworkResponse(" + errorResponse + ");")
                    } catch (e1: Throwable) {
                        ads_mobile_sdk.BridgeLog.warn("Failed to deliver network error to JS: " + e1.message, null)
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }

}
