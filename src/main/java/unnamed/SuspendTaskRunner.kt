/*
 * Runs one of many coroutine bodies from a single suspend lambda class. caseIndex picks the body
 * (0 to 28, plus a default), and label records how far that body has got. A constructor stores up
 * to three captured values in source, payload and target. invoke then builds a fresh runner,
 * directly or through create, and starts it with Unit. invokeSuspend casts the fields to the types
 * its case expects, and several cases overwrite source and payload with values that must outlive a
 * suspension, such as a held lock, a trace span or a pending job. Every body sets label before a
 * suspending call and resumes in the branch for that label.
 */
package unnamed

import ads_mobile_sdk.ActivityState
import ads_mobile_sdk.AdCancelledException
import ads_mobile_sdk.AdConfiguration
import ads_mobile_sdk.AdEventDispatcher
import ads_mobile_sdk.AdEventForwarder
import ads_mobile_sdk.AdEventType
import ads_mobile_sdk.AdException
import ads_mobile_sdk.AdInternalException
import ads_mobile_sdk.AdOverlayController
import ads_mobile_sdk.AdPreloader
import ads_mobile_sdk.AdRequestTask
import ads_mobile_sdk.AdResponse
import ads_mobile_sdk.AdResponseState
import ads_mobile_sdk.AdStateStore
import ads_mobile_sdk.AdTimeoutException
import ads_mobile_sdk.BannerAd
import ads_mobile_sdk.BannerAdHost
import ads_mobile_sdk.BannerContainer
import ads_mobile_sdk.BrowserLauncher
import ads_mobile_sdk.BufferedPing
import ads_mobile_sdk.ClickHandler
import ads_mobile_sdk.CodedErrorOutcome
import ads_mobile_sdk.ComponentGraph
import ads_mobile_sdk.CreativeKind
import ads_mobile_sdk.DefaultPositionReporter
import ads_mobile_sdk.ErrorCode
import ads_mobile_sdk.ErrorOutcome
import ads_mobile_sdk.EventUploader
import ads_mobile_sdk.FailureOutcome
import ads_mobile_sdk.FlagParsers
import ads_mobile_sdk.FullScreenPresenter
import ads_mobile_sdk.ImpressionHandler
import ads_mobile_sdk.ImpressionMode
import ads_mobile_sdk.ImpressionType
import ads_mobile_sdk.JsBridge
import ads_mobile_sdk.JsEngineException
import ads_mobile_sdk.JsonValues
import ads_mobile_sdk.MraidCommands
import ads_mobile_sdk.OfflinePingBuffer
import ads_mobile_sdk.OmidComponent
import ads_mobile_sdk.OmidController
import ads_mobile_sdk.OmidMediaType
import ads_mobile_sdk.OmidOwner
import ads_mobile_sdk.OmidScriptBlock
import ads_mobile_sdk.OmidSession
import ads_mobile_sdk.OmidSessionFactory
import ads_mobile_sdk.OmidSettings
import ads_mobile_sdk.PingCallback
import ads_mobile_sdk.PingHeaderProvider
import ads_mobile_sdk.PingSender
import ads_mobile_sdk.PreloadConfiguration
import ads_mobile_sdk.RenderedAd
import ads_mobile_sdk.RequestTraceInfo
import ads_mobile_sdk.ResizeHandler
import ads_mobile_sdk.RewardEventSource
import ads_mobile_sdk.SandboxJavascriptEngine
import ads_mobile_sdk.SandboxReadyListener
import ads_mobile_sdk.SandboxSetupBlock
import ads_mobile_sdk.SandboxSource
import ads_mobile_sdk.SdkComponent
import ads_mobile_sdk.SdkComponents
import ads_mobile_sdk.SdkLog
import ads_mobile_sdk.SdkUtils
import ads_mobile_sdk.StartSessionAction
import ads_mobile_sdk.StartupWebViewLoader
import ads_mobile_sdk.SuccessOutcome
import ads_mobile_sdk.TraceContext
import ads_mobile_sdk.TraceFactory
import ads_mobile_sdk.TraceLabels
import ads_mobile_sdk.TraceMetrics
import ads_mobile_sdk.TraceName
import ads_mobile_sdk.TraceSpan
import ads_mobile_sdk.TraceTimings
import ads_mobile_sdk.Tracing
import ads_mobile_sdk.UrlLoader
import ads_mobile_sdk.UrlPinger
import ads_mobile_sdk.WebRequestHandler
import ads_mobile_sdk.WebViewHolder
import ads_mobile_sdk.WebViewSession
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebResourceRequest
import androidx.javascriptengine.JavaScriptSandbox
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.ceil
import kotlin.time.DurationUnit
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Suspend lambda shared by several coroutine bodies; [caseIndex] selects the body that runs.
 */
class SuspendTaskRunner : SuspendLambda, CoroutineFunction {
    /**
     * Step of the state machine. It is 0 on first entry and is set to the resume point just before
     * each suspending call. A value with no matching branch makes the body report an illegal
     * resume and return null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body that create, invoke and invokeSuspend run. It is fixed at construction and
     * copied unchanged into each runner that create builds.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Captured value whose meaning depends on caseIndex, such as a listener invoker, a URI or a
     * JSON response. Cases 11, 16, 24 and 26 also overwrite it to carry a lock owner or a trace
     * span across a suspension.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Main captured object of the body, for example the engine, loader, store or ad. It is
     * read-only, so anything that must change while suspended is kept in source or payload
     * instead.
     */
    @JvmField
    val target: Any?

    @JvmField
    var source: Any? = null

    /**
     * Builds the sandbox startup body (case 7). source stays null here and is filled by create
     * with the scope value it receives.
     */
    constructor(
        engine: SandboxJavascriptEngine?,
        completion: Continuation<*>?,
        readyListener: SandboxReadyListener?,
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 7
        payload = readyListener
        target = engine
    }

    /**
     * Builds the OMID settings body (case 25). It keeps the component in source, the parsed
     * response in payload and the state object to be filled in target.
     */
    constructor(
        state: AdResponseState?,
        component: OmidComponent?,
        response: JsonMap?,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 25
        source = component
        payload = response
        target = state
    }

    /**
     * Builds the offline ping body (case 18). source is filled later by create with the database
     * passed to invoke.
     */
    constructor(
        buffer: OfflinePingBuffer?,
        ping: BufferedPing?,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 18
        payload = buffer
        target = ping
    }

    /**
     * Builds the OMID session body (case 22), with the web view session in payload and the
     * controller in target.
     */
    constructor(
        controller: OmidController?,
        session: WebViewSession?,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 22
        payload = session
        target = controller
    }

    /**
     * General form used by most cases: three captured values plus the case number, stored as
     * given.
     */
    constructor(
        source: Any?,
        payload: Any?,
        target: Any?,
        completion: Continuation<*>?,
        caseIndex: Int,
    ) : super(2, completion as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.source = source
        this.payload = payload
        this.target = target
    }

    /**
     * Form for bodies that capture only one object, used by cases 11, 16, 24 and 26. source and
     * payload start empty and those bodies fill them themselves before suspending.
     */
    constructor(
        target: Any?,
        completion: Continuation<*>?,
        caseIndex: Int,
    ) : super(2, completion as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.target = target
    }

    /**
     * Form for the listener callback cases. source holds the listener name used in the log line,
     * payload the invoker, and target the argument handed to it. Note that completion comes before
     * the argument in this parameter order.
     */
    constructor(
        listenerName: String?,
        invoker: ListenerInvoker?,
        completion: Continuation<*>?,
        argument: Any?,
        caseIndex: Int,
    ) : super(2, completion as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        source = listenerName
        payload = invoker
        target = argument
    }

    /**
     * Reads the OMID part of an ad response into the state. On the first step it may start a
     * background job that loads the OMID script. It then parses omid_settings again to build and
     * store an OmidSettings value. The settings are stored whenever omid_settings is readable,
     * even when enable_omid is false; only the script job depends on that flag.
     */
    private fun invokeSuspendOmidSettings(result: Any?): Any? {
        val state = target as AdResponseState
        val response = payload as JsonMap?
        val suspended = COROUTINE_SUSPENDED
        val scriptJob: Any?
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val loader = (source as OmidComponent).scriptLoader
                label = 1
                // The script job starts only when enable_omid is true, omid_settings parses as an
                // object, and omid_html has at least one character. Every other combination leaves
                // scriptJob null.
                scriptJob = if (JsonValues.getBoolean(response, "enable_omid", false)) {
                    val omidSettings: JsonMap? = if (response != null) {
                        try {
                            response.getObject("omid_settings")
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    if (omidSettings != null) {
                        val mediaTypeValue = JsonValues.getInt(omidSettings, "media_type", -1)
                        // Example: media_type 0 gives DISPLAY and 1 gives VIDEO. A missing key
                        // reads as -1 and falls to UNKNOWN, as does any other number.
                        val mediaType = when (mediaTypeValue) {
                            0 -> OmidMediaType.DISPLAY
                            1 -> OmidMediaType.VIDEO
                            else -> OmidMediaType.UNKNOWN
                        }
                        // Only DISPLAY maps to owner NONE; VIDEO and UNKNOWN both map to
                        // JAVASCRIPT. The same mapping is repeated below when the stored settings
                        // are built.
                        val owner = when (mediaType) {
                            OmidMediaType.DISPLAY -> OmidOwner.NONE
                            else -> OmidOwner.JAVASCRIPT
                        }
                        JsonValues.getBoolean(omidSettings, "javascript_session_service_enabled", true)
                        JsonValues.getString(omidSettings, "omid_partner_name", "")
                        val html = JsonValues.getString(omidSettings, "omid_html", "")
                        // The script is loaded by an OmidScriptBlock running in the loader's own
                        // scope. The returned job is kept on the state rather than awaited here,
                        // so this body does not wait for the script.
                        if (html.length != 0) {
                            SdkUtils.asyncDefault(loader.scope, null, OmidScriptBlock(loader, html, null), 3)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (scriptJob === suspended) {
                    return suspended
                }
            }
            // Label 1 is reached only if the first step returned COROUTINE_SUSPENDED. The job then
            // arrives as the resumed result.
            1 -> {
                ResultChecks.throwOnFailure(result)
                scriptJob = result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A null job means no script was started. In that case any job already on the state is
        // left untouched rather than cleared.
        val job = scriptJob as DeferredJob?
        if (job != null) {
            state.omidScriptJob = job
        }
        // omid_settings is parsed a second time here, independent of enable_omid. An exception
        // from getObject counts as absent and leaves state.omidSettings as it was.
        var omidSettings: JsonMap? = null
        if (response != null) {
            try {
                omidSettings = response.getObject("omid_settings")
            } catch (e: Exception) {
                // Unreadable settings are treated as absent.
            }
        }
        if (omidSettings != null) {
            val mediaTypeValue = JsonValues.getInt(omidSettings, "media_type", -1)
            val mediaType = when (mediaTypeValue) {
                0 -> OmidMediaType.DISPLAY
                1 -> OmidMediaType.VIDEO
                else -> OmidMediaType.UNKNOWN
            }
            val owner = when (mediaType) {
                OmidMediaType.DISPLAY -> OmidOwner.NONE
                else -> OmidOwner.JAVASCRIPT
            }
            // When the key is missing, the session service flag defaults to true. The partner name
            // and HTML use the same defaults as in the first step.
            val sessionServiceEnabled =
                JsonValues.getBoolean(omidSettings, "javascript_session_service_enabled", true)
            val partnerName = JsonValues.getString(omidSettings, "omid_partner_name", "")
            val html = JsonValues.getString(omidSettings, "omid_html", "")
            state.omidSettings = OmidSettings(mediaType, owner, sessionServiceEnabled, partnerName, html)
        }
        return UnitValue.INSTANCE
    }

    /**
     * Runs the startup web view load inside a trace span and opens the loader's startupGate on
     * every way out. That covers success, a failure to start the span, and any failure during the
     * load or while closing the span.
     */
    private fun invokeSuspendStartupWebView(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val span: TraceSpan
        val firstRun = label == 0
        var factoryTrace = false
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // If reading the loader or starting the span throws, the gate is opened before the
                // error is rethrown.
                span = try {
                    val loader = target as StartupWebViewLoader
                    val traceFactory = loader.traceFactory
                    val name = TraceName.CUI_NAME_STARTUP_WEBVIEW
                    val noItems = EmptyItemList.INSTANCE
                    val traceContext = TraceContext(RequestTraceInfo(), TraceTimings(), TraceMetrics(), TraceLabels())
                    // With no span active on the current trace, a new trace is started through the
                    // factory. Otherwise a child span with no items is started under the current
                    // one.
                    if (Tracing.current().span == null) {
                        factoryTrace = true
                        TraceFactory.startTrace(traceFactory, name, noItems, traceContext)
                    } else {
                        Tracing.startSpan(name, noItems, true)
                    }
                } catch (e: Throwable) {
                    (target as StartupWebViewLoader).startupGate.open()
                    throw e
                }
            }
            // On resumption the span is read back from payload, where the first step stored it
            // before suspending.
            1, 2 -> span = payload as TraceSpan
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            if (firstRun) {
                // The span goes into both source and payload before the suspending load, so it is
                // available again on the resumed call.
                source = span
                payload = span
                // Label 1 resumes a trace started by the factory, label 2 one nested under the current span.
                label = if (factoryTrace) 1 else 2
                // load receives this runner as its continuation. If it suspends, the next
                // invokeSuspend call arrives with label 1 or 2 and the load's outcome.
                if (StartupWebViewLoader.load(target as StartupWebViewLoader, this) === suspended) {
                    return suspended
                }
            } else {
                // Rethrows a failure delivered with the resumed load, so it passes through the
                // same error mapping as an exception thrown directly.
                ResultChecks.throwOnFailure(result)
            }
        } catch (e: Throwable) {
            try {
                // Every error is recorded on the span first. A PassThroughException is rethrown
                // unchanged and is not marked failed. Cancellations are converted without marking
                // the span failed. An AdException is rethrown as is, and anything else is wrapped
                // in AdInternalException.
                span.recordError(e)
                if (e is PassThroughException) {
                    throw e
                }
                if (e !is TimeoutCancellationException && e !is CancellationException) {
                    span.markFailed(e)
                }
                // Timeout is tested before plain cancellation because kotlinx's
                // TimeoutCancellationException is itself a CancellationException. Swapping the two
                // checks would turn every timeout into AdCancelledException.
                if (e is TimeoutCancellationException) {
                    throw AdTimeoutException(e)
                }
                if (e is CancellationException) {
                    throw AdCancelledException(e)
                }
                if (e is AdException) {
                    throw e
                }
                throw AdInternalException(e)
            } catch (failure: Throwable) {
                try {
                    // The span is closed with the mapped failure passed along, and then that
                    // failure is rethrown. The gate is opened whichever of the two ends up
                    // throwing.
                    Closeables.closeFinally(span, failure)
                    throw failure
                } catch (finalError: Throwable) {
                    (target as StartupWebViewLoader).startupGate.open()
                    throw finalError
                }
            }
        }
        // On success the span is closed with no error. The gate is opened only after closing
        // completes, or in the catch if closing throws.
        try {
            Closeables.closeFinally(span, null)
        } catch (e: Throwable) {
            (target as StartupWebViewLoader).startupGate.open()
            throw e
        }
        (target as StartupWebViewLoader).startupGate.open()
        return UnitValue.INSTANCE
    }

    /**
     * Sends a GET to the URI with headers from the pinger's header provider. If the request yields
     * a SuccessOutcome, it passes that outcome to handleResponse together with the optional
     * callback held in target.
     */
    private fun invokeSuspendPing(result: Any?): Any? {
        val pinger = source as UrlPinger
        val uri = payload as Uri
        val suspended = COROUTINE_SUSPENDED
        // Labels 0, 1 and 2 are the only valid states. Label 1 resumes after the request and label
        // 2 after handleResponse.
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
        } else if (label != 1 && label != 2) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            val response: Any?
            when (label) {
                0 -> {
                    val headers = (pinger.headerProvider as PingHeaderProvider).headersFor(uri)
                    val client = pinger.httpClient as PingHttpClient
                    val url = URL(uri.toString())
                    label = 1
                    // The request runs with this runner as its continuation. If it suspends, label
                    // 1 later supplies the response as the resumed result.
                    response = PingHttpClient.get(client, url, headers, this, 26)
                    if (response === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    ResultChecks.throwOnFailure(result)
                    response = result
                }
                else -> {
                    // Label 2 means handleResponse has already finished, so only its failure is
                    // checked before completing with Unit.
                    ResultChecks.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }
            }
            // An outcome that is not a SuccessOutcome is dropped without calling handleResponse
            // and without logging.
            val outcome = response as Outcome
            if (outcome is SuccessOutcome) {
                val callback = target as PingCallback?
                label = 2
                if (pinger.handleResponse(uri, outcome, callback, this) === suspended) {
                    return suspended
                }
            }
        } catch (e: Exception) {
            // Any Exception from the header lookup, URL parsing, the request or response handling
            // is logged with the URI and not rethrown. The body then completes with Unit.
            val message = e.message
            SdkLog.error("Error while pinging URL: " + uri + ": " + message, null)
        }
        return UnitValue.INSTANCE
    }

    /**
     * Builds a new runner of the same case with the same captured values and the given completion,
     * so each invocation gets its own label and scratch fields. value is kept only by cases 7 and
     * 18, where it becomes source; other cases ignore it. Any caseIndex outside 0 to 28 becomes
     * case 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val target = this.target
        return when (caseIndex) {
            0 -> SuspendTaskRunner(source as WorkExecution?, payload as WorkTask?, target as ForegroundHandler?, completion, 0)
            1 -> SuspendTaskRunner(source as String?, payload as ListenerInvoker?, completion, target as AdResponse?, 1)
            2 -> SuspendTaskRunner(source as String?, payload as ListenerInvoker?, completion, target as Map<*, *>?, 2)
            3 -> SuspendTaskRunner(source as RewardEventSource?, payload as Bundle?, target as String?, completion, 3)
            4 -> SuspendTaskRunner(source as String?, payload as ListenerInvoker?, completion, target as FullScreenShowError?, 4)
            5 -> SuspendTaskRunner(source as ImpressionHandler?, payload as RenderedAd?, target as AdConfiguration?, completion, 5)
            6 -> SuspendTaskRunner(source as WebRequestHandler?, payload as WebViewHolder?, target as WebResourceRequest?, completion, 6)
            7 -> {
                val readyListener = payload as SandboxReadyListener?
                val runner = SuspendTaskRunner(target as SandboxJavascriptEngine?, completion, readyListener)
                runner.source = value
                runner
            }
            8 -> SuspendTaskRunner(source as AdEventForwarder?, payload as AdEventType?, target as String?, completion, 8)
            9 -> SuspendTaskRunner(source as ClickHandler?, payload as Activity?, target as String?, completion, 9)
            10 -> SuspendTaskRunner(source as String?, payload as ListenerInvoker?, completion, target as SignalRequest?, 10)
            11 -> SuspendTaskRunner(target as AdOverlayController?, completion, 11)
            12 -> SuspendTaskRunner(source as DefaultPositionReporter?, payload as JsBridge?, target as Rect?, completion, 12)
            13 -> SuspendTaskRunner(source as String?, payload as ListenerInvoker?, completion, target as PaidEventValue?, 13)
            14 -> SuspendTaskRunner(source as FullScreenPresenter?, payload as WebViewSession?, target as ComponentGraph?, completion, 14)
            15 -> SuspendTaskRunner(source as AdPreloader?, payload as Map.Entry<*, *>?, target as MutableLong?, completion, 15)
            16 -> SuspendTaskRunner(target as AdStateStore?, completion, 16)
            17 -> SuspendTaskRunner(source as String?, payload as ResizeHandler?, target as JsBridge?, completion, 17)
            18 -> {
                val runner = SuspendTaskRunner(payload as OfflinePingBuffer?, target as BufferedPing?, completion)
                runner.source = value
                runner
            }
            19 -> SuspendTaskRunner(source as BannerAd?, payload as BannerAdHost?, target as BannerAd?, completion, 19)
            20 -> SuspendTaskRunner(source as FullScreenLauncher?, payload as ShowCallback?, target as FullScreenContent?, completion, 20)
            21 -> SuspendTaskRunner(source as PreloadLoader?, payload as Context?, target as PreloadConfiguration?, completion, 21)
            22 -> {
                val session = payload as WebViewSession?
                SuspendTaskRunner(target as OmidController?, session, completion)
            }
            23 -> SuspendTaskRunner(source as EventUploader?, payload as String?, target as ArrayList<*>?, completion, 23)
            24 -> SuspendTaskRunner(target as AdRequestTask?, completion, 24)
            25 -> {
                val component = source as OmidComponent?
                val response = payload as JsonMap?
                SuspendTaskRunner(target as AdResponseState?, component, response, completion)
            }
            26 -> SuspendTaskRunner(target as StartupWebViewLoader?, completion, 26)
            27 -> SuspendTaskRunner(source as String?, payload as ListenerInvoker?, completion, target as Bundle?, 27)
            28 -> SuspendTaskRunner(source as UrlPinger?, payload as Uri?, target as PingCallback?, completion, 28)
            else -> SuspendTaskRunner(source as String?, payload as ListenerInvoker?, completion, target as GrantedReward?, 29)
        }
    }

    /**
     * Entry point as a two-argument suspend function: p1 is the receiver value and p2 the
     * completion. Cases 11, 16, 22, 24 and 26 build a fresh runner directly because they never
     * read p1. All other cases go through create. The new runner is started with Unit as its first
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val target = this.target
        val done = UnitValue.INSTANCE
        return when (caseIndex) {
            11 -> {
                p1 as TaskScope?
                SuspendTaskRunner(target as AdOverlayController?, p2 as Continuation<*>?, 11).invokeSuspend(done)
            }
            16 -> {
                p1 as TaskScope?
                SuspendTaskRunner(target as AdStateStore?, p2 as Continuation<*>?, 16).invokeSuspend(done)
            }
            // For case 18, p1 must be a SQLiteDatabase. create stores it in the new runner's
            // source, where the insert step reads it.
            18 -> (create(p1 as SQLiteDatabase?, p2 as Continuation<*>) as SuspendTaskRunner).invokeSuspend(done)
            22 -> {
                p1 as TaskScope?
                val completion = p2 as Continuation<*>?
                val session = payload as WebViewSession?
                SuspendTaskRunner(target as OmidController?, session, completion).invokeSuspend(done)
            }
            24 -> {
                p1 as TaskScope?
                SuspendTaskRunner(target as AdRequestTask?, p2 as Continuation<*>?, 24).invokeSuspend(done)
            }
            26 -> {
                p1 as TaskScope?
                SuspendTaskRunner(target as StartupWebViewLoader?, p2 as Continuation<*>?, 26).invokeSuspend(done)
            }
            else -> (create(p1 as TaskScope?, p2 as Continuation<*>) as SuspendTaskRunner).invokeSuspend(done)
        }
    }

    /**
     * Dispatches on caseIndex to the body for this runner. It returns COROUTINE_SUSPENDED when a
     * called function suspends, and otherwise the body's own result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            // Runs a work task. For some work it first runs a WorkSuspendBlock on the scheduler's
            // executor. It then calls startWork, waits for it through awaitCompletion, and returns
            // that result as the body's result.
            0 -> {
                val task = payload as WorkTask
                val execution = source as WorkExecution
                val spec = execution.spec
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val context = execution.context
                        val foregroundHandler = target as ForegroundHandler?
                        val scheduler = execution.scheduler
                        label = 1
                        var outcome: Any? = UnitValue.INSTANCE
                        // The block runs only for expedited work on API levels below 31. For all
                        // other work the step continues straight to starting the work, with label
                        // already set to 1.
                        if (spec.expedited && Build.VERSION.SDK_INT < 31) {
                            val executor = scheduler.executor as SerialTaskExecutor
                            val blockResult = Coroutines.withContext(
                                ExecutorDispatchers.from(executor),
                                WorkSuspendBlock(task, spec, foregroundHandler, context, null, 15),
                                this,
                            )
                            // Only a suspended result is kept. A value returned without suspending
                            // is discarded, and execution continues to startWork in the same call.
                            if (blockResult === suspended) {
                                outcome = blockResult
                            }
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Logs the worker class name, then starts the work. This is reached both on first
                // entry and after the expedited block resumes at label 1.
                WorkLogger.get().debug(WorkExecutionSupport.TAG, "Starting work for " + spec.workerClassName)
                val pending = task.startWork()
                label = 2
                // awaitCompletion's value is returned directly. If it suspends, label 2 later
                // returns the resumed value unchanged.
                return WorkExecutionSupport.awaitCompletion(pending, task, this)
            }
            // Listener callback bodies (cases 1, 2, 4, 10, 13, 27 and the default) share one
            // shape. Each logs the call with the listener name from source, hands target to the
            // invoker in payload, and finishes with Unit once the invoker returns or resumes.
            1 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        ListenerLog.logInvocation(
                            "Invoking function [onAdResponse] asynchronously on listener [",
                            source as String?,
                            "]",
                            null,
                        )
                        val block = payload as ResponseListenerInvoker
                        val response = target as AdResponse?
                        label = 1
                        if (block.call(response, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Same shape as case 1, but the response header map is passed to the invoker instead
            // of the response.
            2 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        ListenerLog.logInvocation(
                            "Invoking function [onAdResponseHeaders] asynchronously on listener [",
                            source as String?,
                            "]",
                            null,
                        )
                        val block = payload as ResponseListenerInvoker
                        val headers = target as Map<*, *>?
                        label = 1
                        if (block.call(headers, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Dispatches a REWARD event with the bundle and key. The dispatch result is not
            // checked for suspension, so the body finishes in the same call.
            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val dispatcher = (source as RewardEventSource).dispatcher
                        val block = payload as Bundle?
                        val key = target as String?
                        label = 1
                        AdEventDispatcher.dispatch(dispatcher, AdEventType.REWARD, block, key)
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Forwards a full-screen show error to the listener invoker, following the case 1
            // shape.
            4 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        ListenerLog.logInvocation(
                            "Invoking function [onAdFailedToShowFullScreenContent] asynchronously on listener [",
                            source as String?,
                            "]",
                            null,
                        )
                        val block = payload as FullScreenListenerInvoker
                        val error = target as FullScreenShowError?
                        label = 1
                        if (block.call(error, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Hands the rendered ad and configuration to the impression handler's tracker, with 0L
            // as the third argument. The body finishes when the tracker call returns or resumes.
            5 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val tracker = (source as ImpressionHandler).tracker
                        val renderedAd = payload as RenderedAd?
                        val configuration = target as AdConfiguration?
                        label = 1
                        if (tracker.track(renderedAd, configuration, 0L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Returns the handler's result for the web resource request as the body's own result.
            // A suspended call resumes at label 1, which returns the delivered value.
            6 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val handler = source as WebRequestHandler
                        val bridge = (payload as WebViewHolder).bridge
                        val request = target as WebResourceRequest?
                        label = 1
                        return handler.handleRequest(bridge, request, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Starts the JavaScript sandbox using two async jobs in the scope that create stored.
            // The first job must yield a SandboxSource and the second a JavaScriptSandbox. After
            // both succeed, the engine initializes its isolates, and the body reports success, a
            // fallback result or an error.
            7 -> {
                when (label) {
                    0, 1, 2 -> {
                        val sandboxSource: SandboxSource
                        val sandboxOutcome: Any?
                        if (label == 2) {
                            sandboxSource = source as SandboxSource
                            ResultChecks.throwOnFailure(result)
                            sandboxOutcome = result
                        } else {
                            val setupJob: DeferredJob
                            val firstOutcome: Any?
                            if (label == 1) {
                                setupJob = source as DeferredJob
                                ResultChecks.throwOnFailure(result)
                                firstOutcome = result
                            } else {
                                ResultChecks.throwOnFailure(result)
                                // On first entry, source still holds the scope from create. It is
                                // replaced by the second job before the body suspends.
                                val scope = source as TaskScope?
                                val sourceJob: AsyncJob = Coroutines.async(
                                    scope,
                                    null,
                                    null,
                                    SandboxSetupBlock(target as SandboxJavascriptEngine?, null, 2),
                                    3,
                                )
                                // Both jobs are started before either is awaited, so the second
                                // setup block can run while the first result is still pending.
                                setupJob = Coroutines.async(
                                    scope,
                                    null,
                                    null,
                                    SandboxSetupBlock(target as SandboxJavascriptEngine?, null, 1),
                                    3,
                                )
                                // Keeping the second job in source lets label 1 await it after
                                // resuming from the first await.
                                source = setupJob
                                label = 1
                                firstOutcome = sourceJob.await(this)
                                if (firstOutcome === suspended) {
                                    return suspended
                                }
                            }
                            // A FailureOutcome from the first job is returned as is. In that case
                            // the ready listener is not called and the second job is not awaited.
                            // A result that is neither success nor failure reaches
                            // noBranchMatched.
                            val outcome = firstOutcome as Outcome?
                            if (outcome !is SuccessOutcome) {
                                if (outcome is FailureOutcome) {
                                    return outcome
                                }
                                WhenErrors.noBranchMatched()
                                return null
                            }
                            // The ready listener fires as soon as the SandboxSource is available,
                            // before the sandbox itself has been awaited.
                            sandboxSource = outcome.value as SandboxSource
                            (payload as SandboxReadyListener).invoke()
                            source = sandboxSource
                            label = 2
                            // source now holds the SandboxSource, so label 2 can reuse it after
                            // this await resumes.
                            sandboxOutcome = setupJob.await(this)
                            if (sandboxOutcome === suspended) {
                                return suspended
                            }
                        }
                        // A failure of the second job is wrapped in a JsEngineException. Its
                        // message includes the outcome, and its cause is taken from the outcome
                        // only when it is an ErrorOutcome.
                        val outcome = sandboxOutcome as Outcome?
                        if (outcome !is SuccessOutcome) {
                            if (outcome is FailureOutcome) {
                                val errorOutcome = outcome as? ErrorOutcome
                                return ErrorOutcome(
                                    JsEngineException(
                                        "Failed to create JavaScriptSandbox: " + outcome,
                                        errorOutcome?.cause,
                                    ),
                                    null,
                                    null,
                                    6,
                                )
                            }
                            WhenErrors.noBranchMatched()
                            return null
                        }
                        val sandbox = outcome.value as JavaScriptSandbox?
                        val engine = target as SandboxJavascriptEngine
                        // The isolate count is read here and passed to initializeIsolates. source
                        // is cleared before suspending because the SandboxSource is no longer
                        // needed.
                        val isolateCount = engine.isolateCount.get()
                        source = null
                        label = 3
                        if (SandboxJavascriptEngine.initializeIsolates(engine, sandbox, sandboxSource, isolateCount, this)
                            === suspended
                        ) {
                            return suspended
                        }
                    }
                    3 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The counter is read again after initialization, and any non-zero value counts as
                // success. At zero, the fallback result wins if fallback is enabled. Next, a
                // stopped engine gives an INTERNAL_ERROR outcome. Otherwise a JsEngineException
                // reports that no isolate was initialized.
                if ((target as SandboxJavascriptEngine).isolateCount.get() != 0) {
                    return SuccessOutcome(UnitValue.INSTANCE)
                }
                val fallbackEnabled = target.fallbackEnabled.get()
                val engine = target
                if (fallbackEnabled) {
                    return SandboxJavascriptEngine.fallbackResult(engine)
                }
                if (engine.stopped) {
                    return CodedErrorOutcome("SandboxJavascriptEngine is stopped", ErrorCode.INTERNAL_ERROR)
                }
                return ErrorOutcome(JsEngineException("Failed to initialize any isolates", null), null, null, 6)
            }
            // Dispatches the given event type with the forwarder's ad extras and the key. As in
            // case 3, the dispatch is not checked for suspension.
            8 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val forwarder = source as AdEventForwarder
                        val dispatcher = forwarder.dispatcher
                        val eventType = payload as AdEventType?
                        val extras = forwarder.adData.extras
                        val key = target as String?
                        label = 1
                        AdEventDispatcher.dispatch(dispatcher, eventType, extras, key)
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Handles a click. It first marks the activity as RESUMED in the activity tracker,
            // then opens the URL through a UrlLoader from the provider with a newly built
            // TraceContext.
            9 -> {
                val clickHandler = source as ClickHandler
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        clickHandler.activityTracker.onActivityStateChanged(payload as Activity?, ActivityState.RESUMED)
                        val loader = clickHandler.urlLoaderProvider.get() as UrlLoader
                        val url = target as String?
                        label = 1
                        if (UrlLoader.open(
                                loader,
                                url,
                                null,
                                null,
                                TraceContext(RequestTraceInfo(), TraceTimings(), TraceMetrics(), TraceLabels()),
                                this,
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Reports the start of signal collection to the listener invoker in the case 1 shape,
            // passing the signal request from target.
            10 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        ListenerLog.logInvocation(
                            "Invoking function [onSignalCollectionStarted] asynchronously on listener [",
                            source as String?,
                            "]",
                            null,
                        )
                        val block = payload as ResponseListenerInvoker
                        val loading = target as SignalRequest?

                        label = 1
                        if (block.call(loading, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Closes the ad overlay page after a delay and under closeMutex. It waits for the
            // flag-configured timeout, takes the lock, and calls closePage unless the controller
            // is already closed. Once taken, the lock is released on every path.
            11 -> {
                var controller = target as AdOverlayController
                val lock: SuspendLock
                when (label) {
                    0, 1 -> {
                        if (label == 0) {
                            ResultChecks.throwOnFailure(result)
                            val flags = controller.flags
                            // The delay comes from the delay_page_close_timeout_ms flag. A
                            // five-second duration is passed to flags.get as the default.
                            val timeoutMs = (flags.get(
                                "gads:ad_overlay:delay_page_close_timeout_ms",
                                Durations.of(5, DurationUnit.SECONDS, "gads:ad_overlay:delay_page_close_timeout_ms"),
                                FlagParsers.durationParser,
                            ) as DurationValue).rawValue
                            label = 1
                            if (Delays.delay(timeoutMs, this) === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.throwOnFailure(result)
                        }
                        // source and payload hold the lock and controller across the lock
                        // suspension, because label 2 reads them back from the fields rather than
                        // from local variables.
                        val mutex = controller.closeMutex
                        lock = mutex
                        source = lock
                        payload = controller
                        label = 2
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    // This is the resume after the lock was acquired. The lock is owned from here
                    // on, so every exit below must release it.
                    2 -> {
                        controller = payload as AdOverlayController
                        lock = source as SuspendLock
                        ResultChecks.throwOnFailure(result)
                    }
                    // Label 3 resumes after closePage. The lock is released whether or not the
                    // resumed result carries a failure.
                    3 -> {
                        lock = source as SuspendLock
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                        lock.unlock(null)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A controller that is already closed skips closePage, and the lock is released
                // straight away.
                try {
                    if (!controller.closed) {
                        source = lock
                        payload = null
                        label = 3
                        if (controller.closePage(this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return UnitValue.INSTANCE
            }
            // Sends the default position to the JS bridge as an onDefaultPositionReceived event
            // built from the rectangle. Example: a Rect with left 10, top 20, right 110 and bottom
            // 70 sends x 10, y 20, width 100 and height 50.
            12 -> {
                val bounds = target as Rect
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val bridge = payload as JsBridge
                        val left = bounds.left
                        val top = bounds.top
                        val width = bounds.width()
                        val height = bounds.height()
                        label = 1
                        val position = JsonMap()
                        position.put("x", left)
                        position.put("y", top)
                        position.put("width", width)
                        position.put("height", height)
                        if (bridge.sendEvent(position, "onDefaultPositionReceived", this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Passes the paid event value to the full-screen listener invoker, after logging the
            // onAdPaid call.
            13 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        ListenerLog.logInvocation(
                            "Invoking function [onAdPaid] asynchronously on listener [",
                            source as String?,
                            "]",
                            null,
                        )
                        val block = payload as FullScreenListenerInvoker
                        val paidValue = target as PaidEventValue?
                        label = 1
                        // If the listener suspends, the body finishes when label 1 is resumed.
                        if (block.call(paidValue, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Presents full-screen content for the web view session. It uses the presenter's ad
            // configuration and a BrowserLauncher from the component graph's provider.
            14 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val presenter = source as FullScreenPresenter
                        val session = payload as WebViewSession?
                        val configuration = presenter.adConfiguration
                        val launcher = (target as ComponentGraph).browserLauncherProvider.get() as BrowserLauncher?
                        label = 1
                        if (FullScreenPresentation.present(presenter, session, configuration, launcher, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Preloads one entry of a configuration map. The key must be a String and the value a
            // PreloadConfiguration, or the casts throw. The start time comes from the shared
            // MutableLong in target.
            15 -> {
                val entry = payload as Map.Entry<*, *>
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val preloader = source as AdPreloader?
                        val key = entry.key as String
                        val configuration = entry.value as PreloadConfiguration
                        val startTime = (target as MutableLong).value
                        label = 1
                        // preload may suspend. Resuming at label 1 then completes the body with
                        // Unit.
                        if (AdPreloader.preload(preloader, key, configuration, startTime, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Updates the ad state store while holding its mutex. This is the same
            // lock-and-release pattern as case 11, with labels 1 and 2 in place of 2 and 3 and no
            // delay first.
            16 -> {
                val store: AdStateStore
                val lock: SuspendLock
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        store = target as AdStateStore
                        val mutex = store.mutex
                        lock = mutex
                        source = lock
                        // store and lock are kept in payload and source so that label 1 can
                        // restore them after the lock suspends.
                        payload = store
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        store = payload as AdStateStore
                        lock = source as SuspendLock
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        lock = source as SuspendLock
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            lock.unlock(null)
                            throw e
                        }
                        lock.unlock(null)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    source = lock
                    payload = null
                    label = 2
                    // The update receives Long.MAX_VALUE in one value position and null in the
                    // others. If it suspends, label 2 releases the lock on resumption.
                    if (AdStateStore.update(store, null, null, null, Long.MAX_VALUE, null, null, null, null, this, 487)
                        === suspended
                    ) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return UnitValue.INSTANCE
            }
            // Logs the resize error message from source, then sends it to the bridge as an MRAID
            // error for the resize command.
            17 -> {
                val message = source as String?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        SdkUtils.log(6, message, null)
                        val bridge = target as JsBridge?
                        label = 1
                        if (MraidCommands.sendError(bridge, message, "resize", this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Stores a ping for later sending. It inserts the ping into offline_buffered_pings
            // using the database that create placed in source, then asks the buffer's sender to
            // flush.
            18 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val db = source as SQLiteDatabase
                        val event = target as BufferedPing
                        // The row is built and inserted in the same step as the flush call, so no
                        // suspension separates the insert from the start of the flush.
                        val values = ContentValues().apply {
                            put("timestamp", event.timestamp)
                            put("gws_query_id", event.gwsQueryId)
                            put("url", event.url)
                            put("event_state", 1)
                        }
                        db.insert("offline_buffered_pings", null, values)

                        val manager = payload as OfflinePingBuffer
                        val sender = manager.sender
                        label = 1
                        // The flush may suspend. Label 1 then completes the body once it resumes.
                        if (PingSender.flush(sender, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Puts a banner ad into its host's container. It destroys the previous ad's delegate
            // if there is one, waits for the container, clears it, sizes it to the ad's
            // dimensions, and moves the ad view into it.
            19 -> {
                val ad = target as BannerAd
                val host = payload as BannerAdHost
                val containerResult: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // A null previous ad, or one without a delegate, skips the destroy step.
                        val previous = source as BannerAd?
                        if (previous != null) {
                            val delegate = previous.delegate
                            if (delegate != null) {
                                delegate.destroy()
                            }
                        }
                        label = 1
                        // awaitContainer may suspend. The container then arrives as the resumed
                        // result under label 1.
                        containerResult = host.awaitContainer(this)
                        if (containerResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        containerResult = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val container = containerResult as BannerContainer
                // Any views already in the container are removed before the new dimensions and ad
                // view are applied.
                container.removeAllViews()
                val dimensions = ad.getAdDimensions()
                container.adDimensions = dimensions
                val context: Context = container.context
                val heightDp = dimensions.height
                val displayMetrics: DisplayMetrics = context.resources.displayMetrics
                // Unit 1 in applyDimension is density-independent pixels, so the dp value becomes
                // pixels and is rounded up. Example: 50 dp at a density of 2.625 is 131.25 px,
                // giving a minimum height of 132.
                container.setMinimumHeight(ceil(TypedValue.applyDimension(1, heightDp, displayMetrics)).toInt())
                val widthContext: Context = container.context
                val widthDp = dimensions.width
                val widthMetrics: DisplayMetrics = widthContext.resources.displayMetrics
                container.setMinimumWidth(ceil(TypedValue.applyDimension(1, widthDp, widthMetrics)).toInt())
                val adView: View = ad.view
                val parent: ViewParent? = adView.parent
                // An Android view can have only one parent. An ad view still attached elsewhere is
                // logged with its adapter name and detached before addView.
                if (parent is ViewGroup) {
                    val adapterName = (host.adRef.requireValue("The backing field has not yet been initialized.") as BannerAd)
                        .getResponseInfo().adapterName()
                    SdkLog.warn(
                        "Banner view provided from " + adapterName +
                            " already has a parent view. Removing its old parent.",
                        null,
                    )
                    parent.removeView(adView)
                }
                container.addView(adView)
                return UnitValue.INSTANCE
            }
            // Runs ShowSuspendBlock on the background dispatcher from the SDK components. It then
            // posts a ShowOnUiRunnable to the launcher's activity, so the remaining show step runs
            // on the UI thread.
            20 -> {
                val callback = payload as ShowCallback?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val dispatcher = (SdkComponents.get() as SdkComponent).backgroundDispatcherProvider.get()
                            as BackgroundDispatcher?
                        val block = ShowSuspendBlock(target as FullScreenContent?, callback, null, 20)
                        label = 1
                        // The UI step below runs only after the background block returns, or after
                        // it resumes at label 1.
                        if (Coroutines.withContext(dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val launcher = source as FullScreenLauncher
                val activity = launcher.activity
                val content = launcher.content
                val showFlag = launcher.showFlag
                activity.runOnUiThread(ShowOnUiRunnable(launcher, content, callback, showFlag, activity))
                return UnitValue.INSTANCE
            }
            // Loads with the given context and preload configuration and returns the loader's
            // result. Label 1 returns the value delivered on resumption.
            21 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val loader = source as PreloadLoader
                        val context = payload as Context?
                        val configuration = target as PreloadConfiguration?
                        label = 1
                        return loader.load(context, configuration, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Creates and starts an OMID session for a web view session and stores it on the
            // controller. The impression type follows the media type and impression mode, and the
            // session is created with JAVASCRIPT as owner. onSdkLoaded is sent over the bridge
            // before controller.session is set.
            22 -> {
                val session = payload as WebViewSession
                val controller = target as OmidController
                val factory = controller.sessionFactory
                val bridge: JsBridge
                val sessionResult: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        bridge = session.bridge
                        val configuration = controller.adConfiguration
                        val settings = configuration.omidSettings
                        val mediaType = settings.mediaType
                        val owner = settings.owner
                        val video = OmidMediaType.VIDEO
                        // Example: VIDEO media gives DEFINED_BY_JAVASCRIPT whatever the impression
                        // mode. DISPLAY or UNKNOWN gives ONE_PIXEL when impressionMode is
                        // ONE_PIXEL, and BEGIN_TO_RENDER otherwise.
                        val impressionType = if (mediaType == video) {
                            ImpressionType.DEFINED_BY_JAVASCRIPT
                        } else if (configuration.impressionMode == ImpressionMode.ONE_PIXEL) {
                            ImpressionType.ONE_PIXEL
                        } else {
                            ImpressionType.BEGIN_TO_RENDER
                        }
                        // The creative kind is VIDEO only for VIDEO media; every other media type
                        // uses HTML_DISPLAY.
                        val creativeKind = if (mediaType == video) CreativeKind.VIDEO else CreativeKind.HTML_DISPLAY
                        val referenceData = configuration.referenceData
                        // The bridge is kept in source so that label 1 can still send onSdkLoaded
                        // after session creation resumes.
                        source = bridge
                        label = 1
                        sessionResult = OmidSessionFactory.createSession(
                            factory,
                            bridge,
                            OmidOwner.JAVASCRIPT,
                            impressionType,
                            creativeKind,
                            owner,
                            referenceData,
                            this,
                        )
                        if (sessionResult === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        bridge = source as JsBridge
                        ResultChecks.throwOnFailure(result)
                        sessionResult = result
                    }
                    // Label 2 resumes after onSdkLoaded. The session saved in source is stored on
                    // the controller, the same assignment the non-suspending path makes.
                    2 -> {
                        val omidSession = source as OmidSession?
                        ResultChecks.throwOnFailure(result)
                        controller.session = omidSession
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null session skips attaching, starting, the event and the assignment, leaving
                // controller.session as it was.
                val omidSession = sessionResult as OmidSession?
                if (omidSession != null) {
                    factory.attach(omidSession, session)
                    val errorReporter = factory.errorReporter
                    val startSession = StartSessionAction(omidSession, 1)
                    // An Exception while starting the session goes to the factory's error reporter
                    // under StartOmidSession. It does not stop the onSdkLoaded event from being
                    // sent.
                    try {
                        startSession.invoke()
                    } catch (e: Exception) {
                        errorReporter.report("StartOmidSession", e)
                    }
                    val args = JsonMap()
                    source = omidSession
                    label = 2
                    // If the event send suspends, label 2 completes the assignment on resumption.
                    // Otherwise the session is assigned right after the send.
                    if (bridge.sendEvent(args, "onSdkLoaded", this) === suspended) {
                        return suspended
                    }
                    controller.session = omidSession
                }
                return UnitValue.INSTANCE
            }
            // Uploads the named list of items through the event uploader and finishes with Unit
            // once the upload returns or resumes.
            23 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val uploader = source as EventUploader?
                        val name = payload as String?
                        val items = target as ArrayList<*>?
                        label = 1
                        if (EventUploader.upload(uploader, name, items, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            // Executes an ad request inside a trace span. It starts the span, fills the trace
            // context's request info, runs the task, reports FailureOutcome results, maps thrown
            // errors as the startup body does, and closes the span before returning the outcome.
            24 -> {
                val span: TraceSpan
                val firstRun = label == 0
                var factoryTrace = false
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val task = target as AdRequestTask
                        val traceFactory = task.traceFactory
                        val name = TraceName.CUI_NAME_ADREQUEST
                        val items = ListUtils.listOfSingle(task.request.toString())
                        val traceContext = task.traceContext
                        // When a span is already active, a child span with no items is started.
                        // Otherwise the factory starts a new trace whose single item is the
                        // request's string form.
                        if (Tracing.current().span != null) {
                            span = Tracing.startSpan(name, EmptyItemList.INSTANCE, true)
                        } else {
                            span = TraceFactory.startTrace(traceFactory, name, items, traceContext)
                            factoryTrace = true
                        }
                    }
                    1, 2 -> span = payload as TraceSpan
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val adOutcome: AdOutcome? = try {
                    val executed: Any?
                    if (firstRun) {
                        val task = target as AdRequestTask
                        val info = task.traceContext.requestInfo
                        // The request info is filled before execute runs. A null signal request or
                        // request id is replaced by an empty string, and complete is reset to
                        // false.
                        info.origin = task.origin
                        info.request = task.request
                        val signalRequest = task.signalRequest
                        val requestId = signalRequest?.requestId()
                        info.requestId = requestId ?: ""
                        info.complete = false
                        source = span
                        payload = span
                        // Label 1 resumes a trace started by the factory, label 2 one nested under the current span.
                        label = if (factoryTrace) 1 else 2
                        executed = task.execute(this)
                        if (executed === suspended) {
                            return suspended
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        executed = result
                    }
                    // A FailureOutcome is reported through SdkUtils.reportFailure and still
                    // returned. Success and null outcomes are returned as they are.
                    val outcome = executed as AdOutcome?
                    if (outcome is FailureOutcome) {
                        SdkUtils.reportFailure(outcome, false)
                    }
                    outcome
                } catch (e: Throwable) {
                    try {
                        // Thrown errors follow the same mapping as the startup body: record them,
                        // mark the span failed unless cancelled, convert timeouts and
                        // cancellations, and wrap errors that are not AdException.
                        span.recordError(e)
                        if (e is PassThroughException) {
                            throw e
                        }
                        if (e !is TimeoutCancellationException && e !is CancellationException) {
                            span.markFailed(e)
                        }
                        if (e is TimeoutCancellationException) {
                            throw AdTimeoutException(e)
                        }
                        if (e is CancellationException) {
                            throw AdCancelledException(e)
                        }
                        if (e is AdException) {
                            throw e
                        }
                        throw AdInternalException(e)
                    } catch (failure: Throwable) {
                        // Unlike the startup body there is no gate here. The span is closed with
                        // the failure passed along, and the failure is rethrown.
                        Closeables.closeFinally(span, failure)
                        throw failure
                    }
                }
                // The success path closes the span with no error before returning the outcome,
                // which may be null.
                Closeables.closeFinally(span, null)
                return adOutcome
            }
            // Cases 25, 26 and 28 keep their bodies in separate private functions, which share
            // this runner's label and captured fields.
            25 -> return invokeSuspendOmidSettings(result)
            26 -> return invokeSuspendStartupWebView(result)
            // Reports changed ad metadata to the listener invoker in the case 1 shape, with the
            // metadata Bundle from target.
            27 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        ListenerLog.logInvocation(
                            "Invoking function [onAdMetadataChanged] asynchronously on listener [",
                            source as String?,
                            "]",
                            null,
                        )
                        val block = payload as MetadataListenerInvoker
                        val op = target as Bundle?

                        label = 1
                        if (block.call(op, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
            28 -> return invokeSuspendPing(result)
            else -> {
                // Default body, reached for case 29 and for any caseIndex not handled above. It
                // passes the granted reward to the reward listener invoker after logging the
                // onRewardGranted call.
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        ListenerLog.logInvocation(
                            "Invoking function [onRewardGranted] asynchronously on listener [",
                            source as String?,
                            "]",
                            null,
                        )
                        val block = payload as RewardListenerInvoker
                        val prefs = target as GrantedReward?

                        label = 1
                        if (block.call(prefs, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
