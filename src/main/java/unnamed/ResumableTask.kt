/*
 * Runs one of several suspendable bodies picked by switchId. They cover camera capture submission
 * and camera opening, a throttled config refresh, scroll-capture bounds, work constraint and
 * foreground-info handling, shared-flow start policies, an animation frame loop, saving edited
 * document images, a mutex-guarded block and a table invalidation stream. Constructors fill four
 * untyped argument slots for a given switchId. create copies those slots into a fresh instance
 * bound to a new continuation, and invoke calls create and then starts it through invokeSuspend.
 * invokeSuspend is a state machine: before each suspending call a body stores what it will need
 * back into the slots and sets label2, and when it is resumed it reads them back.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.view.ScrollCaptureSession
import androidx.camera.camera2.impl.UseCaseCameraRequestControl
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.Config
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.cv.bellafen.common.db.CVDatabaseHandler
import com.cv.bellafen.pdfeditor.EditorSaveBlock
import com.cv.bellafen.pdfeditor.WEditorActivity
import java.io.File
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharingCommand

// Suspend block shared by several call sites; switchId selects the body and label2 holds the resume point.
class ResumableTask : SuspendLambdaBase, TwoArgFunction {

    /**
     * Resume point inside the current body. 0 means not started. Each body sets it just before a
     * suspending call, so the next invokeSuspend, carrying that call's result, continues after the
     * call. Values a body does not handle end in the "resume before invoke" illegal-state error.
     */
    @JvmField
    var label2 = 0

    /**
     * Fixed at construction. It picks both the cast pattern in create and the branch in
     * invokeSuspend. 0 through 14 have their own branches; any other value takes the
     * foreground-info branch in both places.
     */
    @JvmField
    val switchId: Int

    /**
     * Mutable slot with a double role. Some bodies read an input from it, and others overwrite it
     * with state that must survive suspension: the job in body 1, the FloatBox in 8, the camera in
     * 11 and the collector in 12. For bodies 6 and 12, create puts the invoke value here.
     */
    @JvmField
    var primaryArgument: Any? = null

    /**
     * The only read-only slot, and every constructor assigns it, so it keeps one value for the
     * lifetime of an instance. Bodies use it for the argument they never need to replace.
     */
    @JvmField
    val tertiaryArgument: Any?

    @JvmField
    var quaternaryArgument: Any? = null

    /**
     * For bodies 1, 8 and 10, create stores the invoke value, the coroutine scope, here. Body 10
     * later reuses the slot to hold the mutex across its suspensions, and body 8 rewrites it with
     * the same scope before each suspension.
     */
    @JvmField
    var secondaryArgument: Any? = null

    /**
     * Builds body 14. Slot order differs from parameter order: path goes to tertiary and pages to
     * secondary. create reads them back in this parameter order, so a copy sees the same values.
     */
    constructor(
        activity: WEditorActivity?,
        path: String?,
        saveState: ObjectBox?,
        pages: ArrayList<*>?,
        completion: SuspendContinuation?
    ) : super(2, completion) {
        // Every constructor calls super with 2 and the completion; only the slot assignments and
        // switchId differ.
        switchId = 14
        primaryArgument = activity
        tertiaryArgument = path
        quaternaryArgument = saveState
        secondaryArgument = pages
    }

    /**
     * Builds body 5. Unlike the generic constructors, the controller comes before the completion,
     * and the three request lists fill the secondary through quaternary slots in order.
     */
    constructor(
        controller: CaptureSessionController?,
        completion: SuspendContinuation?,
        first: List<*>?,
        second: List<*>?,
        third: List<*>?
    ) : super(2, completion) {
        switchId = 5
        primaryArgument = controller
        secondaryArgument = first
        tertiaryArgument = second
        quaternaryArgument = third
    }

    /**
     * Builds body 0. The quaternary slot starts null; body 0 uses it only to keep its BooleanBox
     * while the session lock is pending.
     */
    constructor(
        completion: SuspendContinuation?,
        pipeline: androidx.camera.camera2.impl.b?,
        pendingCaptures: ArrayList<*>?,
        requests: ArrayList<*>?
    ) : super(2, completion) {
        switchId = 0
        primaryArgument = pipeline
        secondaryArgument = pendingCaptures
        tertiaryArgument = requests
    }

    /**
     * Two-value form that leaves primary and secondary null. create uses it for bodies 1, 8 and
     * 10, and afterwards sets secondaryArgument to the invoke value.
     */
    constructor(first: Any?, second: Any?, completion: SuspendContinuation?, variant: Int) : super(2, completion) {
        switchId = variant
        tertiaryArgument = first
        quaternaryArgument = second
    }

    /**
     * Three-value form that leaves primary null. create uses it for bodies 6, 11 and 12. Body 7
     * also calls it directly with a null completion to build the per-command body-6 handler.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: SuspendContinuation?,
        variant: Int
    ) : super(2, completion) {
        switchId = variant
        secondaryArgument = first
        tertiaryArgument = second
        quaternaryArgument = third
    }

    /**
     * Four-value form that fills every slot. create uses it for bodies 2, 3, 4, 7, 13 and the
     * fallback body.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: SuspendContinuation?,
        variant: Int
    ) : super(2, completion) {
        switchId = variant
        primaryArgument = first
        secondaryArgument = second
        tertiaryArgument = third
        quaternaryArgument = fourth
    }

    /**
     * Builds body 9. files go to secondary and paths to tertiary. Body 9 walks the two lists in
     * parallel by index, so entry i of each must describe the same image.
     */
    constructor(
        files: ArrayList<*>?,
        paths: ArrayList<*>?,
        activity: WEditorActivity?,
        documentName: String?,
        completion: SuspendContinuation?
    ) : super(2, completion) {
        switchId = 9
        secondaryArgument = files
        tertiaryArgument = paths
        primaryArgument = activity
        quaternaryArgument = documentName
    }

    /**
     * Returns a new instance with the same slot contents bound to completion, so every start
     * begins at label2 = 0 and does not share resume state with this object. For bodies 1, 8 and
     * 10 the value becomes secondaryArgument, and for 6 and 12 it becomes primaryArgument. Every
     * other body ignores it.
     */
    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        val third = tertiaryArgument
        // Each branch casts the slots to the types its body expects. A slot holding the wrong type
        // fails here with ClassCastException before the body starts.
        when (switchId) {
            0 -> return ResumableTask(
                completion,
                primaryArgument as androidx.camera.camera2.impl.b?,
                secondaryArgument as ArrayList<*>?,
                third as ArrayList<*>?
            )
            1 -> {
                val task = ResumableTask(third as CloudflareConfigManager?, quaternaryArgument as Runnable?, completion, 1)
                task.secondaryArgument = value
                return task
            }
            2 -> return ResumableTask(
                primaryArgument as ScrollCaptureSupport?,
                secondaryArgument as ScrollCaptureSession?,
                third as Rect?,
                quaternaryArgument as Consumer<*>?,
                completion,
                2
            )
            3 -> return ResumableTask(
                primaryArgument as ConstraintsMonitor?,
                secondaryArgument as WorkSpecRecord?,
                third as AtomicInteger?,
                quaternaryArgument as CancellableFuture?,
                completion,
                3
            )
            4 -> return ResumableTask(
                primaryArgument as ConstraintTrackingWorker?,
                secondaryArgument as DelegateWorker?,
                third as ConstraintsMonitor?,
                quaternaryArgument as WorkSpecRecord?,
                completion,
                4
            )
            5 -> return ResumableTask(
                primaryArgument as CaptureSessionController?,
                completion,
                secondaryArgument as List<*>?,
                third as List<*>?,
                quaternaryArgument as List<*>?
            )
            // Body 6 replaces the primary slot with the command passed in, so the copy acts on the
            // current SharingCommand rather than anything stored at construction.
            6 -> {
                val task = ResumableTask(
                    secondaryArgument as FlowSource?,
                    third as MutableSharedFlowSink?,
                    quaternaryArgument,
                    completion,
                    6
                )
                task.primaryArgument = value
                return task
            }
            7 -> return ResumableTask(
                primaryArgument as SharingStartPolicy?,
                secondaryArgument as FlowSource?,
                third as MutableSharedFlowSink?,
                quaternaryArgument,
                completion,
                7
            )
            8 -> {
                val task = ResumableTask(third as AnimationStateHolder?, quaternaryArgument as AnimationSpecRef?, completion, 8)
                task.secondaryArgument = value
                return task
            }
            9 -> return ResumableTask(
                secondaryArgument as ArrayList<*>?,
                third as ArrayList<*>?,
                primaryArgument as WEditorActivity?,
                quaternaryArgument as String?,
                completion
            )
            10 -> {
                val task = ResumableTask(third as MutexHolder?, quaternaryArgument as TwoArgFunction?, completion, 10)
                task.secondaryArgument = value
                return task
            }
            11 -> return ResumableTask(
                secondaryArgument as CameraOpener?,
                third as String?,
                quaternaryArgument as CameraConfig?,
                completion,
                11
            )
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val task = ResumableTask(
                    secondaryArgument as TableObserver?,
                    third as IntArray?,
                    quaternaryArgument as Array<String>?,
                    completion,
                    12
                )
                task.primaryArgument = value
                return task
            }
            13 -> return ResumableTask(
                primaryArgument as RequestControlImpl?,
                secondaryArgument as UseCaseCameraRequestControl.Type?,
                third as Map<*, *>?,
                quaternaryArgument as Config.OptionPriority?,
                completion,
                13
            )
            // The fallback branch below always builds variant 15. Any unmatched switchId therefore
            // becomes 15 in the copy, and it still reaches the same fallback body.
            14 -> return ResumableTask(
                primaryArgument as WEditorActivity?,
                third as String?,
                quaternaryArgument as ObjectBox?,
                secondaryArgument as ArrayList<*>?,
                completion
            )
            else -> return ResumableTask(
                primaryArgument as DelegateWorker?,
                secondaryArgument as WorkSpecRecord?,
                third as ForegroundUpdater?,
                quaternaryArgument as Context?,
                completion,
                15
            )
        }
    }

    /**
     * Two-argument entry point: first is the receiver value and second is the continuation. Body 6
     * expects a SharingCommand, body 12 a FlowCollectorRef and all others a CoroutineScopeRef. The
     * fresh copy is started with Unit, and the body's result or COROUTINE_SUSPENDED is returned.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (switchId) {
            6 -> (create(first as SharingCommand?, second as SuspendContinuation) as ResumableTask).invokeSuspend(unit)
            12 -> (create(first as FlowCollectorRef?, second as SuspendContinuation) as ResumableTask).invokeSuspend(unit)
            else -> (create(first as CoroutineScopeRef?, second as SuspendContinuation) as ResumableTask).invokeSuspend(unit)
        }
    }

    /**
     * result is Unit on the first call, or whatever the last suspending call delivered on a
     * resume. Each state passes it to throwOnFailure first, so a failed callee rethrows inside the
     * body at the point where it suspended.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (switchId) {
            // Acquires a session from the pipeline's SessionLock and submits requests. If
            // preparation was needed, it waits for every pending capture and then for a gate read
            // from the pipeline. States: 0 start, 1 after acquisition, 2 after awaitAll, 3 after
            // the gate.
            0 -> {
                val unit = UnitValue.INSTANCE
                val pendingCaptures = secondaryArgument as ArrayList<*>
                val pipeline = primaryArgument as androidx.camera.camera2.impl.b
                val requests = tertiaryArgument as ArrayList<*>
                // States 0 and 1 share the acquire-and-submit code. The surrounding try catches
                // only CancellationException raised by acquisition, submission or the rethrown
                // resume result.
                if (label2 == 0 || label2 == 1) {
                    try {
                        val submitted: BooleanBox
                        val session: Any?
                        if (label2 == 1) {
                            // On resume the BooleanBox comes back from the slot it was parked in
                            // before suspending, and the acquired session arrives as result.
                            submitted = quaternaryArgument as BooleanBox
                            ResultUtils.throwOnFailure(result)
                            session = result
                        } else {
                            ResultUtils.throwOnFailure(result)
                            if (SharedUtils.isDebugLoggable("CXCP")) {
                                Log.d(
                                    "CXCP",
                                    "CapturePipeline#submitRequestInternal: Acquiring session for submitting requests"
                                )
                            }
                            // The box is created and stored before acquisition so it survives a
                            // suspension. Its value is set only after the session is held.
                            submitted = BooleanBox(0)
                            val sessionLock: SessionLock = pipeline.i.a()
                            quaternaryArgument = submitted
                            label2 = 1
                            // acquire either returns the session at once or returns
                            // COROUTINE_SUSPENDED. In the second case the session arrives later as
                            // result, with label2 = 1.
                            session = sessionLock.acquire(this)
                            if (session === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // The session is closed on both paths, with the exception when prepare or
                        // submit throws and with null after a normal submit. It never outlives
                        // this block.
                        val closeable = session as AutoCloseable
                        try {
                            val graphSession = closeable as GraphSession
                            // shouldPrepare's answer does two jobs. It decides whether prepare
                            // runs, and afterwards whether the body waits on the captures and the
                            // gate at all.
                            submitted.value = CoroutineSupport.shouldPrepare(requests)
                            if (submitted.value) {
                                graphSession.prepare()
                            }
                            if (SharedUtils.isDebugLoggable("CXCP")) {
                                Log.d("CXCP", "CapturePipeline#submitRequestInternal: Submitting $requests")
                            }
                            graphSession.submit(requests)
                        } catch (e: Throwable) {
                            CommonExtensions.closeFinally(closeable, e)
                            throw e
                        }
                        CommonExtensions.closeFinally(closeable, null)
                        // With no preparation needed, the body finishes right after submit and
                        // skips awaitAll and the gate.
                        if (!submitted.value) {
                            return unit
                        }
                    } catch (e: CancellationException) {
                        if (SharedUtils.isInfoLoggable()) {
                            Log.i(
                                "CXCP",
                                "CapturePipeline#submitRequestInternal: CameraGraph.Session could not be acquired, requests may need re-submission"
                            )
                        }
                        for (signal in pendingCaptures) {
                            val error = ImageCaptureException(
                                3,
                                "Capture request is cancelled because camera is closed",
                                null
                            )
                            (signal as DeferredImpl).completeExceptionally(error)
                        }
                        return unit
                    }
                    // The box is no longer needed, so the slot is cleared before the next
                    // suspension.
                    quaternaryArgument = null
                    label2 = 2
                    // If awaitAll completes without suspending, control falls through to the gate
                    // step, which is the same point a state-2 resume reaches.
                    if (DeferredSupport.awaitAll(pendingCaptures, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label2 == 2) {
                    ResultUtils.throwOnFailure(result)
                } else if (label2 == 3) {
                    ResultUtils.throwOnFailure(result)
                    return unit
                } else {
                    ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The gate is read from the pipeline only after all captures are done. A state-3
                // resume simply returns Unit.
                val gate = pipeline.k.value as SuspendGate
                label2 = 3
                val gateResult = gate.await(this)
                if (gateResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return unit
            }
            // Refreshes a cached config at most once per day of cache age and once per minute of
            // attempts, joining any refresh already in flight. It clears the manager's refreshJob
            // when done and runs the callback only when the refresh reports true. States: 0 start,
            // 1 after awaiting the job.
            1 -> {
                val unit = UnitValue.INSTANCE
                // The scope comes from the invoke value that create placed in secondaryArgument.
                val scope = secondaryArgument as CoroutineScopeRef?
                if (label2 != 0 && label2 != 1) {
                    ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Only the fresh start rethrows here. The state-1 rethrow happens inside the try,
                // so a failed job can still be cleared from the manager.
                if (label2 == 0) {
                    ResultUtils.throwOnFailure(result)
                }
                try {
                    val manager = tertiaryArgument as CloudflareConfigManager
                    val job: JobHandle
                    val refreshed: Any?
                    if (label2 == 1) {
                        // On resume, the job saved in primaryArgument before suspending is the one
                        // being finished.
                        job = primaryArgument as JobHandle
                        refreshed = try {
                            ResultUtils.throwOnFailure(result)
                            result
                        } catch (e: Throwable) {
                            // The identity check clears refreshJob only if it still refers to this
                            // job, so a newer refresh started meanwhile is left in place.
                            if (manager.refreshJob === job) {
                                manager.refreshJob = null
                            }
                            throw e
                        }
                    } else {
                        // An in-flight job is awaited instead of starting a second one, so
                        // concurrent callers share one refresh.
                        var pending = manager.refreshJob
                        if (pending == null) {
                            val currentTimeMillis = System.currentTimeMillis()
                            val cached = manager.cachedConfig
                            // A missing cache counts as fetchedAt 0, which makes age the whole
                            // epoch time and forces a refresh. A negative age, from fetchedAt in
                            // the future, also refreshes. Example: fetchedAt one hour ago gives
                            // age 3,600,000, so the body returns.
                            val age = currentTimeMillis - (cached?.fetchedAt ?: 0L)
                            // Cached config is still younger than one day.
                            if (0L <= age && age < 86400000L) {
                                return unit
                            }
                            // The throttle uses elapsedRealtime, a monotonic clock, so wall-clock
                            // changes do not shorten or extend the one-minute window.
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val lastAttempt = manager.lastRefreshAttempt
                            // At most one refresh attempt per minute.
                            if (lastAttempt != null && elapsedRealtime - lastAttempt < 60000L) {
                                return unit
                            }
                            // The attempt time is recorded before the job starts, so a refresh
                            // that fails still counts toward the one-minute limit.
                            manager.lastRefreshAttempt = elapsedRealtime
                            // The refresh runs on the io pool in the caller's scope. It is stored
                            // in refreshJob so later callers join it instead of starting their
                            // own.
                            pending = CoroutineOps.async(
                                scope,
                                DispatcherPool.io,
                                null,
                                ConfigRefreshBlock(manager, null, 1),
                                2
                            )
                            manager.refreshJob = pending
                        }
                        // The scope is no longer needed; the job is kept in primaryArgument for
                        // the state-1 resume.
                        secondaryArgument = null
                        primaryArgument = pending
                        label2 = 1
                        refreshed = try {
                            pending.await(this)
                        } catch (e: Throwable) {
                            if (manager.refreshJob === pending) {
                                manager.refreshJob = null
                            }
                            throw e
                        }
                        if (refreshed === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        job = pending as JobHandle
                    }
                    // A non-Boolean result throws ClassCastException. The job is cleared first,
                    // and the outer catch then logs the exception.
                    val success = try {
                        refreshed as Boolean
                    } catch (e: Throwable) {
                        if (manager.refreshJob === job) {
                            manager.refreshJob = null
                        }
                        throw e
                    }
                    // The job is also cleared on success, so the next call is governed only by
                    // cache age and the throttle.
                    if (manager.refreshJob === job) {
                        manager.refreshJob = null
                    }
                    if (success) {
                        (quaternaryArgument as Runnable?)?.run()
                    }
                } catch (e: Exception) {
                    (tertiaryArgument as CloudflareConfigManager).logError(e, "Cloudflare config refresh failed")
                }
                // Unit is returned whether the refresh ran, was skipped or failed, because every
                // Exception is logged rather than rethrown. CancellationException is an Exception
                // subclass, so it lands there too.
                return unit
            }
            // Converts the Rect into PixelBounds, asks the support object for bounds, and hands
            // the answer back to the consumer as an android Rect. States: 0 start, 1 after
            // requestBounds.
            2 -> {
                val bounds: Any?
                if (label2 != 0) {
                    if (label2 != 1) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    bounds = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val support = primaryArgument as ScrollCaptureSupport
                    val session = secondaryArgument as ScrollCaptureSession
                    val rect = tertiaryArgument as Rect
                    // The four edges are copied one to one, so the bounds sent keep the Rect's
                    // exact coordinates.
                    val pixelBounds = PixelBounds(rect.left, rect.top, rect.right, rect.bottom)
                    label2 = 1
                    bounds = ScrollCaptureSupport.requestBounds(support, session, pixelBounds, this)
                    if (bounds === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The consumer receives the delivered result converted back to a Rect. A result
                // that is not PixelBounds fails the cast, and the consumer is never called.
                @Suppress("UNCHECKED_CAST")
                (quaternaryArgument as Consumer<Any?>).accept(CommonExtensions.toAndroidRect(bounds as PixelBounds))
                return UnitValue.INSTANCE
            }
            // Suspends until awaitConstraintsUnmet produces a stop reason, stores it, then cancels
            // the future with interruption. States: 0 start, 1 after the wait.
            3 -> {
                val reason: Any?
                if (label2 != 0) {
                    if (label2 != 1) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    reason = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val tracker = primaryArgument as ConstraintsMonitor
                    val spec = secondaryArgument as WorkSpecRecord
                    label2 = 1
                    reason = ConstraintWaiter.awaitConstraintsUnmet(tracker, spec, this)
                    if (reason === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The reason is written to the AtomicInteger before cancel, so it is already set
                // by the time the future's cancellation can be seen.
                val stopReason = (reason as Number).toInt()
                (tertiaryArgument as AtomicInteger).set(stopReason)
                (quaternaryArgument as CancellableFuture).cancel(true)
                return UnitValue.INSTANCE
            }
            // Passes all four slots to the static call and returns its value directly. If that
            // call suspends, the state-1 resume returns the delivered result unchanged.
            4 -> {
                if (label2 != 0) {
                    if (label2 == 1) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                val constraintTrackingWorker = primaryArgument as ConstraintTrackingWorker
                val delegate = secondaryArgument as DelegateWorker
                val tracker = tertiaryArgument as ConstraintsMonitor
                val spec = quaternaryArgument as WorkSpecRecord
                label2 = 1
                return ConstraintTrackingWorker.g(constraintTrackingWorker, delegate, tracker, spec, this)
            }
            // Submits the three request lists through the controller's request processor and
            // awaits the returned deferred. The deferred's value is this body's result.
            5 -> {
                if (label2 != 0) {
                    if (label2 == 1) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                // The returned handle is awaited as a DeferredImpl; any other handle type fails
                // the cast before the await.
                val handle: JobHandle = CaptureSessionController.requestProcessor(primaryArgument as CaptureSessionController)
                    .submitRequests(secondaryArgument as List<*>?, tertiaryArgument as List<*>?, quaternaryArgument as List<*>?)
                label2 = 1
                return (handle as DeferredImpl).await(this)
            }
            // Acts on one SharingCommand against the shared sink. START collects upstream into it,
            // suspending until upstream finishes. STOP_AND_RESET_REPLAY_CACHE either clears the
            // replay cache or emits the initial value. States: 0 start, 1 after the START collect.
            6 -> {
                val shared = tertiaryArgument as MutableSharedFlowSink
                if (label2 != 0) {
                    if (label2 != 1) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    when (primaryArgument as SharingCommand) {
                        SharingCommand.START -> {
                            val upstream = secondaryArgument as FlowSource
                            label2 = 1
                            if (upstream.collect(shared, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        // STOP takes no action in this body.
                        SharingCommand.STOP -> {
                        }
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            val initialValue = quaternaryArgument
                            // The NO_VALUE sentinel separates "no initial value" from a null
                            // initial value. Only the sentinel clears the cache; any other value,
                            // null included, is emitted.
                            if (initialValue === FlowSentinels.NO_VALUE) {
                                shared.resetReplayCache()
                            } else {
                                shared.tryEmit(initialValue)
                            }
                        }
                        else -> {
                            // Any enum constant not listed above ends in the no-branch error.
                            WhenErrors.noWhenBranchMatched()
                            return null
                        }
                    }
                }
                return UnitValue.INSTANCE
            }
            // Starts sharing upstream into the sink according to the policy. EAGERLY collects at
            // once (state 1). LAZILY waits for a subscription count and then collects (states 2
            // and 3). Any other policy turns subscription counts into commands handled by body 6
            // (state 4).
            7 -> {
                val unit = UnitValue.INSTANCE
                val upstream = secondaryArgument as FlowSource
                val shared = tertiaryArgument as MutableSharedFlowSink
                when (label2) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val policy = primaryArgument as SharingStartPolicy
                        // The policies are compared by identity with the two singletons, and
                        // anything that is neither is treated as a custom command policy.
                        if (policy === SharingStartPolicies.EAGERLY) {
                            label2 = 1
                            if (upstream.collect(shared, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return unit
                        }
                        if (policy !== SharingStartPolicies.LAZILY) {
                            // Repeated equal commands are dropped, so body 6 runs only when the
                            // policy's command actually changes.
                            val commands = CoroutineOps.distinctUntilChanged(
                                policy.command((shared as SharedFlowBase).subscriptionCount())
                            )
                            // A body-6 instance with no completion, carrying the same upstream,
                            // sink and initial value, is given to LatestTransformBlock as the
                            // per-command handler.
                            val commandHandler = ResumableTask(upstream, shared, quaternaryArgument, null, 6)
                            label2 = 4
                            val latestBlock = LatestTransformBlock(commandHandler, null, 0)
                            val collected = CoroutineOps.buffer(
                                LatestTransformFlow(latestBlock, commands, EmptyContextRef.INSTANCE, -2, BufferOverflow.SUSPEND),
                                0
                            ).collect(NoOpCollector.INSTANCE, this)
                            // The command flow is collected with a no-op collector, so all of the
                            // work happens in the body-6 handler. State 4 only marks that this
                            // collect returned.
                            if (collected === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return unit
                        }
                        // LAZILY path: suspends until the subscription-count flow yields a value
                        // accepted by PositiveCountFilter, and only then collects upstream.
                        val subscriptions = (shared as SharedFlowBase).subscriptionCount()
                        val filter = PositiveCountFilter(2, null, 1)
                        label2 = 2
                        if (CoroutineOps.first(subscriptions, filter, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Each of these states means a collect has returned, so the body ends.
                    1, 3, 4 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    2 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached either when the LAZILY wait finished without suspending or on a state-2
                // resume.
                label2 = 3
                if (upstream.collect(shared, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return unit
            }
            // Animation loop with no normal exit; it leaves only through suspension or an
            // exception. Each pass runs a frame block. When the shared progress reaches 0, it then
            // waits for the first value of a derived flow accepted by ZeroCheckFilter. States: 1
            // after a frame, 2 after that wait.
            8 -> {
                val scope: CoroutineScopeRef?
                val progress: FloatBox
                var runFrame: Boolean
                when (label2) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        scope = secondaryArgument as CoroutineScopeRef?
                        progress = FloatBox()
                        // Progress starts at 1.0, so the wait only happens once a frame block has
                        // set it to exactly 0.
                        progress.value = 1.0f
                        runFrame = true
                    }
                    1 -> {
                        progress = primaryArgument as FloatBox
                        scope = secondaryArgument as CoroutineScopeRef?
                        ResultUtils.throwOnFailure(result)
                        // Resuming after a frame: the frame already ran, so this pass goes
                        // straight to the zero check.
                        runFrame = false
                    }
                    2 -> {
                        progress = primaryArgument as FloatBox
                        scope = secondaryArgument as CoroutineScopeRef?
                        ResultUtils.throwOnFailure(result)
                        // Resuming after the wait: the next pass starts with a frame.
                        runFrame = true
                    }
                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Repeats the frame block; while the value is 0 it first waits on the derived flow.
                while (true) {
                    if (runFrame) {
                        val frameBlock = AnimationFrameBlock(
                            tertiaryArgument as AnimationStateHolder,
                            quaternaryArgument as AnimationSpecRef,
                            progress,
                            scope,
                            0
                        )
                        // Scope and progress are written back before every suspension because both
                        // resume states read them only from the slots.
                        secondaryArgument = scope
                        primaryArgument = progress
                        label2 = 1
                        if (FrameClockSupport.withFrame(frameBlock, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Every later pass runs the frame block, even when the previous pass skipped
                    // it on resume.
                    runFrame = true
                    if (progress.value == 0.0f) {
                        val scopedBlock = ScopedBlock(scope, 18)
                        val snapshotBlock = SnapshotFlowBlock(scopedBlock, null, 3)
                        val derived = DerivedFlow(snapshotBlock, 2)
                        val filter = ZeroCheckFilter(2, null)
                        secondaryArgument = scope
                        primaryArgument = progress
                        label2 = 2
                        if (CoroutineOps.first(derived, filter, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
            }
            // Saves edited images into a document. Each file either overwrites an existing image
            // row or is added as a new image, and is then deleted, with progress posted to the
            // main thread. Finally the document is renamed and refreshed on the main dispatcher.
            // States: 0 start, 1 after the refresh.
            9 -> {
                if (label2 != 0) {
                    if (label2 != 1) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Progress starts at 80. After the i-th file it is 80 + i*20/size using
                    // integer division, so it ends at 100.
                    val progress = IntBox()
                    progress.value = 80
                    // The loop count comes from the files list, and paths is indexed with the same
                    // i, so it must be at least as long.
                    val size = (secondaryArgument as ArrayList<*>).size
                    var i = 0
                    while (i < size) {
                        val filePath = (tertiaryArgument as ArrayList<*>)[i] as String
                        val file = (secondaryArgument as ArrayList<*>)[i] as File
                        val activity = primaryArgument as WEditorActivity
                        // A path containing the document id is treated as an existing page to
                        // overwrite; any other path is imported as a new image.
                        if (StringMatch.contains(filePath, activity.documentId.toString(), false)) {
                            val name = File(filePath).name
                            // The file is copied into the activity's image directory under its
                            // path's file name, replacing the page stored under that name.
                            FileAndTimeUtils.copyFile(file, File(EditorPaths.imageDirectory(activity), name))
                            // The id is the file name with the first occurrence of the document id,
                            // ".jpg" and every "_" removed. For document 7, "7_1234.jpg" gives 1234. toLong throws if
                            // anything else remains.
                            val imageId = StringReplace.replace(
                                StringReplace.replace(
                                    name.replaceFirst(activity.documentId.toString(), ""),
                                    ".jpg",
                                    ""
                                ),
                                "_",
                                ""
                            ).toLong()
                            val handler = CVDatabaseHandler.getInstance()
                            // The update runs while holding the handler's monitor, so it is
                            // serialized with any other code that synchronizes on the same
                            // instance.
                            synchronized(handler) {
                                val database: SQLiteDatabase = handler.getDatabase()
                                val values = ContentValues()
                                // The matched row gets the current edit time and cloud_sync 0,
                                // plus whatever applySyncValues adds. imageId is a Long, so the
                                // where clause is purely numeric.
                                values.put("image_edit_time", FileAndTimeUtils.currentTimestamp())
                                values.put("cloud_sync", 0)
                                CVDatabaseHandler.applySyncValues(values, true)
                                database.update("image_items", values, "image_id=$imageId", null)
                            }
                        } else {
                            // New images get a fresh id and a change record against the document.
                            val imageId = FileAndTimeUtils.newImageId()
                            ImageRepository.addImage(Uri.fromFile(file), activity.documentId, imageId)
                            ImageRepository.recordChange("DOCUMENT", activity.documentId, imageId, 1)
                        }
                        CVDatabaseHandler.getInstance().markModified(activity.documentId)
                        // The source file is deleted after it has been copied or imported, and the
                        // result of delete is ignored.
                        file.delete()
                        // i is incremented before the progress is computed, so the last file
                        // yields exactly 100. Example with 3 files: 20/3 = 6 gives 86, 40/3 = 13
                        // gives 93, and 60/3 = 20 gives 100.
                        i++
                        progress.value = i * 20 / (secondaryArgument as ArrayList<*>).size + 80
                        val lifecycleScope = LifecycleSupport.lifecycleScope(activity)
                        // Each file launches its own update on the main dispatcher in the
                        // activity's lifecycle scope without waiting for it. Every update shares
                        // one IntBox, so an update that runs late reads whatever the box holds at
                        // that moment.
                        CoroutineOps.launch(
                            lifecycleScope,
                            MainDispatcherHolder.MAIN,
                            null,
                            ProgressUpdateBlock(activity, progress, null, 0),
                            2
                        )
                    }
                    val activity = primaryArgument as WEditorActivity
                    val document = CVDatabaseHandler.getInstance().getDocument(activity.documentId)
                    // The document name is replaced by the quaternary slot, which may be null.
                    document.name = quaternaryArgument as String?
                    CVDatabaseHandler.getInstance().updateDocument(document)
                    // The id is added to MODIFIED_IDS after the database update.
                    DocumentRecord.MODIFIED_IDS.add(document.id)
                    val mainDispatcher = MainDispatcherHolder.MAIN
                    val refreshBlock = DocumentRefreshBlock(activity, document, null, 8)
                    // The refresh block runs on the main dispatcher. State 1 just ends the body
                    // after it.
                    label2 = 1
                    if (CoroutineOps.withContext(mainDispatcher, refreshBlock, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return UnitValue.INSTANCE
            }
            // Runs a block while holding a mutex taken from the holder, and unlocks on every path
            // once the lock is held. States: 0 start, 1 after lock, 2 after the block.
            10 -> {
                val mutex: MutexRef
                // A failure delivered after the block suspended still unlocks before it is
                // rethrown.
                if (label2 == 2) {
                    mutex = secondaryArgument as MutexRef
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val block: TwoArgFunction?
                    if (label2 == 1) {
                        block = primaryArgument as TwoArgFunction?
                        mutex = secondaryArgument as MutexRef
                        // A failure delivered after the lock attempt is rethrown without
                        // unlocking.
                        ResultUtils.throwOnFailure(result)
                    } else if (label2 == 0) {
                        ResultUtils.throwOnFailure(result)
                        // The scope is checked for cancellation before locking, so a cancelled
                        // caller never queues for the mutex.
                        CoroutineSupport.ensureActive(secondaryArgument as CoroutineScopeRef?)
                        val state = (tertiaryArgument as MutexHolder).mutex as MutexState
                        mutex = state
                        block = quaternaryArgument as TwoArgFunction?
                        secondaryArgument = mutex
                        primaryArgument = block
                        // The mutex and block are stored before locking because a state-1 resume
                        // reads both back from the slots.
                        label2 = 1
                        if (MutexOps.lock(state, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val scoped: Any?
                    try {
                        secondaryArgument = mutex
                        // The block reference is dropped before it runs; state 2 only needs the
                        // mutex.
                        primaryArgument = null
                        label2 = 2
                        scoped = CoroutineSupport.runInScope(block, this)
                    } catch (e: Throwable) {
                        // An exception thrown synchronously by the block releases the lock before
                        // propagating.
                        mutex.unlock(null)
                        throw e
                    }
                    if (scoped === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Normal completion in either state 1 or state 2 arrives here and releases the
                // lock exactly once.
                mutex.unlock(null)
                return UnitValue.INSTANCE
            }
            // Opens a camera, then waits for the first state accepted by OpenedStateFilter. It
            // returns metadata and camera only when that state is CameraStateOpened, and a pair of
            // nulls otherwise. States: 1 after open, 2 after the state wait.
            11 -> {
                val cameraId = tertiaryArgument as String
                val camera: GraphCamera
                val state: Any?
                if (label2 == 2) {
                    camera = primaryArgument as GraphCamera
                    ResultUtils.throwOnFailure(result)
                    state = result
                } else {
                    val attempt: Any?
                    if (label2 == 1) {
                        ResultUtils.throwOnFailure(result)
                        attempt = result
                    } else if (label2 == 0) {
                        ResultUtils.throwOnFailure(result)
                        val opener = secondaryArgument as CameraOpener
                        val config = quaternaryArgument as CameraConfig?
                        label2 = 1
                        attempt = opener.open(cameraId, config, CameraCallbackBlock(14), this)
                        if (attempt === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val opened = (attempt as OpenAttempt).camera
                    // An attempt that carries no camera fails immediately, without waiting on any
                    // state.
                    if (opened == null) {
                        Log.e("CXCP", "Failed to open " + CameraIds.format(cameraId) + "!")
                        return CameraOpenResult(null, null)
                    }
                    camera = opened
                    val stateFlow = camera.state
                    val filter = OpenedStateFilter(2, null, 4)
                    // The camera is kept in primaryArgument because the state-2 resume needs it
                    // for the result.
                    primaryArgument = camera
                    label2 = 2
                    state = CoroutineOps.first(stateFlow, filter, this)
                    if (state === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val cameraState = state as CameraState
                // Any accepted state other than CameraStateOpened counts as a failure and produces
                // the null result.
                return if (cameraState is CameraStateOpened) {
                    Log.i("CXCP", CameraIds.format(cameraId) + " opened successfully.")
                    CameraOpenResult(cameraState.metadata, camera)
                } else {
                    Log.e("CXCP", "Failed to open " + CameraIds.format(cameraId) + "!")
                    CameraOpenResult(null, null)
                }
            }
            // Registers the table ids with the observer, syncs in a transaction context when
            // registration asks for it, then collects invalidations forever. The collect is
            // wrapped so any exit, including cancellation, unregisters the ids before rethrowing.
            // States: 1 after context, 2 after sync, 3 after collect.
            12 -> {
                val tableIds = tertiaryArgument as IntArray
                val observer = secondaryArgument as TableObserver
                val collector: FlowCollectorRef?
                var syncNeeded = false
                var context: Any? = null
                when (label2) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        collector = primaryArgument as FlowCollectorRef?
                        if ((observer.observedTables as ObservedTableStates).onObserverAdded(tableIds)) {
                            val database = observer.database as WorkDatabase_Impl
                            primaryArgument = collector
                            label2 = 1
                            // The collector is stored before suspending since a state-1 resume
                            // reads it back from primaryArgument.
                            context = SharedUtils.getTransactionContext(database, false, this)
                            if (context === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            syncNeeded = true
                        }
                    }
                    1 -> {
                        collector = primaryArgument as FlowCollectorRef?
                        ResultUtils.throwOnFailure(result)
                        context = result
                        syncNeeded = true
                    }
                    2 -> {
                        collector = primaryArgument as FlowCollectorRef?
                        ResultUtils.throwOnFailure(result)
                    }
                    // Resuming after the collect always ends in an exception. A normal completion
                    // is turned into KotlinNothingValueException, and either way the ids are
                    // unregistered.
                    3 -> {
                        try {
                            ResultUtils.throwOnFailure(result)
                            throw KotlinNothingValueException()
                        } catch (e: Throwable) {
                            (observer.observedTables as ObservedTableStates).onObserverRemoved(tableIds)
                            throw e
                        }
                    }
                    else -> {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // syncNeeded is true only when registration needed it, on the direct path or after
                // a state-1 resume. It is false on a state-2 resume.
                if (syncNeeded) {
                    val syncBlock = SyncBlock(observer, null, 25)
                    primaryArgument = collector
                    label2 = 2
                    if (CoroutineOps.withContext(context as CoroutineContextRef, syncBlock, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                try {
                    // The flag box, collector, table names and ids go into one
                    // InvalidationCollector that receives every invalidation.
                    val flag = ObjectBox(0)
                    val invalidations = observer.invalidationFlow as InvalidationFlow
                    @Suppress("UNCHECKED_CAST")
                    val invalidationCollector = InvalidationCollector(
                        flag,
                        collector,
                        quaternaryArgument as Array<String>?,
                        tableIds
                    )
                    // The collector reference is dropped before the long-running collect, since
                    // nothing after it reads the slot.
                    primaryArgument = null
                    label2 = 3
                    if (invalidations.collect(invalidationCollector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // Reaching this point means the invalidation collect returned, which this body
                    // treats as impossible.
                    throw KotlinNothingValueException()
                } catch (e: Throwable) {
                    (observer.observedTables as ObservedTableStates).onObserverRemoved(tableIds)
                    throw e
                }
            }
            // Applies a config through setConfigAsync, then joins the job it returns. Unit is
            // returned once the job has finished. States: 1 after setConfigAsync, 2 after join.
            13 -> {
                val handle: Any?
                if (label2 != 0) {
                    if (label2 != 1) {
                        if (label2 == 2) {
                            ResultUtils.throwOnFailure(result)
                            return UnitValue.INSTANCE
                        }
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    handle = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val control = primaryArgument as RequestControlImpl
                    val type = secondaryArgument as UseCaseCameraRequestControl.Type?
                    val config = tertiaryArgument as Map<*, *>?
                    val priority = quaternaryArgument as Config.OptionPriority?
                    label2 = 1
                    handle = RequestControlImpl.setConfigAsync(control, type, config, priority, this)
                    if (handle === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A state-1 resume delivers the handle as result, and the same join step follows
                // either way.
                val job = handle as JobHandle
                label2 = 2
                if (job.join(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }
            // Passes the saved path to handleSavedPath, then runs the editor save block on the
            // main dispatcher with the activity, path, state box and pages. States: 0 start, 1
            // after the save block.
            14 -> {
                if (label2 != 0) {
                    if (label2 != 1) {
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val path = tertiaryArgument as String
                    // handleSavedPath runs on the current thread before the switch to the main
                    // dispatcher.
                    WEditorActivity.handleSavedPath(path)
                    val mainDispatcher = MainDispatcherHolder.MAIN
                    val saveBlock = EditorSaveBlock(
                        primaryArgument as WEditorActivity?,
                        path,
                        quaternaryArgument as ObjectBox?,
                        secondaryArgument as ArrayList<*>?,
                        null
                    )
                    label2 = 1
                    if (CoroutineOps.withContext(mainDispatcher, saveBlock, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // The worker class name is read on every entry because the log line and the error
                // message both need it.
                val workerClassName = (secondaryArgument as WorkSpecRecord).workerClassName
                val worker = primaryArgument as DelegateWorker
                val info: Any?
                if (label2 != 0) {
                    if (label2 != 1) {
                        if (label2 == 2) {
                            ResultUtils.throwOnFailure(result)
                            return result
                        }
                        ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    info = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Requests foreground info from the worker and awaits the future. State 1
                    // resumes with the info as result.
                    val infoFuture = worker.getForegroundInfoAsync()
                    label2 = 1
                    info = FutureAwaiter.await(infoFuture, worker, this)
                    if (info === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val foregroundInfo = info as ForegroundInfoRecord?
                if (foregroundInfo == null) {
                    // Missing info is an illegal state naming the worker. Example: a worker class
                    // named MyWorker yields "Worker was marked important (MyWorker) but did not
                    // provide ForegroundInfo".
                    ErrorUtils.throwIllegalState(
                        StringConcat.concat(
                            "Worker was marked important (",
                            workerClassName,
                            ") but did not provide ForegroundInfo"
                        )
                    )
                    return null
                }
                val tag = ForegroundTags.TAG
                WorkLogger.get().debug(tag, "Updating notification for $workerClassName")
                val updater = tertiaryArgument as ForegroundUpdater
                val context = quaternaryArgument as Context?
                val workId: UUID = worker.parameters.id
                // The update is submitted to the task executor's serial executor, so it runs in
                // order with the other tasks queued there.
                val executor = updater.taskExecutor.serialExecutor as SerialTaskExecutor
                val callable = ForegroundUpdateCallable(updater, workId, foregroundInfo, context)
                val updateFuture = SharedUtils.toListenableFuture(
                    ExecutorFutureBlock(executor, "setForegroundAsync", callable, 24)
                )
                label2 = 2
                // Returns the awaited future's result directly, or COROUTINE_SUSPENDED. A state-2
                // resume returns the delivered result unchanged.
                return ListenableFutureAwaiter.await(updateFuture, this)
            }
        }
    }
}
