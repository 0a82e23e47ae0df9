/*
 * A coroutine body with two modes, chosen by which constructor built it. Kind 0 asks the host's
 * signal generator for a pending job and returns what awaiting it yields. Kind 1 collects a query
 * signal for a bridge, wraps the result in a JSON payload and posts it as a window.postMessage
 * script on the bridge's main context, all inside a tracing span. The nullable fields hold the
 * captured arguments for the chosen mode. create copies them into a new instance bound to a new
 * continuation, and invoke runs invokeSuspend on that instance.
 */
package unnamed

import ads_mobile_sdk.BridgeLambda
import ads_mobile_sdk.CancelledError
import ads_mobile_sdk.CuiName
import ads_mobile_sdk.ErrorReporter
import ads_mobile_sdk.GlobalTracing
import ads_mobile_sdk.OutcomeFailure
import ads_mobile_sdk.OutcomeSuccess
import ads_mobile_sdk.PawJavascriptBridge
import ads_mobile_sdk.PostScriptLambda
import ads_mobile_sdk.SdkError
import ads_mobile_sdk.SignalProvider
import ads_mobile_sdk.Span
import ads_mobile_sdk.TimeoutError
import ads_mobile_sdk.Tracer
import ads_mobile_sdk.UnexpectedError
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

class SignalQueryCoroutine : SuspendLambdaBase, TwoArgFunction {
    /**
     * Set only by the constructors (0 or 1), so one instance never switches mode; fields the other
     * mode does not use stay null or 0.
     */
    val kind: Int
    var receiver: Any? = null
    var pawId: Any? = null
    var handle: Any? = null
    var resource: Any? = null
    val source: Any?
    val input: Any?
    var ttlMillis: Long = 0L

    constructor(
        receiver: QueryInfoHost,
        continuation: Continuation2?,
        pawId: List<*>,
        handle: List<*>,
        resource: List<*>,
        source: AdSlotConfig,
        input: SignalParams,
        ttlMillis: Long,
    ) : super(2, continuation) {
        // Each of the five list and config arguments is cast back to its exact type in create and
        // runKindZero, so the stored types must not change.
        kind = 0
        this.receiver = receiver
        this.pawId = pawId
        this.handle = handle
        this.resource = resource
        this.source = source
        this.input = input
        this.ttlMillis = ttlMillis
    }

    constructor(
        source: PawJavascriptBridge,
        input: String,
        continuation: Continuation2?,
    ) : super(2, continuation) {
        kind = 1
        this.source = source
        this.input = input
    }

    /**
     * Any kind other than 0 takes the bridge branch, so a kind-1 instance never reads receiver,
     * pawId, handle, resource or ttlMillis.
     */
    override fun create(value: Any?, continuation: Continuation2?): Continuation2 = when (kind) {
        0 -> SignalQueryCoroutine(
            receiver = receiver as QueryInfoHost,
            continuation = continuation,
            pawId = pawId as List<*>,
            handle = handle as List<*>,
            resource = resource as List<*>,
            source = source as AdSlotConfig,
            input = input as SignalParams,
            ttlMillis = ttlMillis,
        )
        else -> SignalQueryCoroutine(
            source = source as PawJavascriptBridge,
            input = input as String,
            continuation = continuation,
        )
    }

    override suspend fun invoke(scope: CoroutineScope, continuation: Continuation2): Any? = when (kind) {
        // Both branches run on a new instance holding the same references, so this instance can be
        // invoked again.
        0 -> (create(scope, continuation) as SignalQueryCoroutine)
            .invokeSuspend(UnitValue.INSTANCE)
        else -> SignalQueryCoroutine(
            source as PawJavascriptBridge,
            input as String,
            continuation,
        )
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override suspend fun invokeSuspend(value: Any?): Any? = when (kind) {
        0 -> runKindZero(value)
        else -> runKindOne(value)
    }

    private suspend fun runKindZero(value: Any?): Any? {
        val pending = QueryInfoHost.signalGeneratorOf(receiver as QueryInfoHost).generate(
            pawId as List<*>,
            handle as List<*>,
            resource as List<*>,
            source as AdSlotConfig,
            input as SignalParams,
            ttlMillis,
        )
        // What the await yields becomes this lambda's result; kind 0 never reaches the span or
        // error mapping below.
        return (pending as PendingSignalJob).await()
    }

    private suspend fun runKindOne(value: Any?): Any? {
        val tracer = (source as PawJavascriptBridge).tracer
        val spanName = CuiName.CUI_NAME_PAW_GET_QUERY_INFO
        val attributes = TraceDefaults.attributes()
        val bridge = source as PawJavascriptBridge
        val queryPawId = input as String
        val spanKind = DefaultSpanKind.INSTANCE
        // Use the bridge's own tracer unless a global tracer is active
        val span: Span = if (GlobalTracing.state().current == null) {
            Tracer.startSpan(tracer, spanName, spanKind, attributes)
        } else {
            GlobalTracing.startSpan(spanName, spanKind, true)
        }
        span.use {
            try {
                // Computed on the bridge's main context, then handed to the signal provider as its
                // second argument.
                val flag = ContextSwitch.runOn(bridge.mainContext, BridgeLambda(bridge, null, 2)) as Boolean
                // With no SDK TTL configured the payload still carries sdk_ttl_ms, as 0.
                val ttlMs = if (bridge.config.hasSdkTtl()) {
                    DurationConverter.toMillis(bridge.config.getSdkTtl())
                } else {
                    0L
                }
                val outcome = SignalProvider.collect(bridge.signalProvider, flag) as Outcome
                // Both branches post the same shape: paw_id "abc" with no TTL gives
                // {"paw_id":"abc","sdk_ttl_ms":0,...}, ending with "signal" on success or "error"
                // on failure; only failures are passed to ErrorReporter.
                val script = when (outcome) {
                    is OutcomeSuccess -> {
                        val payload = JsonPayload()
                        payload.putString("paw_id", queryPawId)
                        payload.putNumber("sdk_ttl_ms", ttlMs)
                        payload.putString("signal", (outcome.value as QuerySignal).signal)
                        "window.postMessage(" + Gson().toJson(payload) + ", '*');"
                    }
                    is OutcomeFailure -> {
                        val payload = JsonPayload()
                        payload.putString("paw_id", queryPawId)
                        payload.putNumber("sdk_ttl_ms", ttlMs)
                        payload.putString("error", outcome.toString())
                        ErrorReporter.report(outcome, false)
                        "window.postMessage(" + Gson().toJson(payload) + ", '*');"
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The script runs on the main context, like the flag lookup above.
                ContextSwitch.runOn(bridge.mainContext, PostScriptLambda(bridge, script, null, 0))
            } catch (e: Throwable) {
                // Every throwable is recorded on the span first, then mapped; PropagatingException
                // leaves unchanged before any other handling.
                span.recordError(e)
                if (e is PropagatingException) {
                    throw e
                }
                if (e !is TimeoutCancellationException && e !is CancellationException) {
                    span.reportFailure(e)
                }
                // TimeoutCancellationException is a subclass of CancellationException, so it must
                // be tested first or timeouts would surface as CancelledError.
                if (e is TimeoutCancellationException) {
                    throw TimeoutError(e)
                }
                if (e is CancellationException) {
                    throw CancelledError(e)
                }
                // SdkError passes through as is; anything else is wrapped in UnexpectedError.
                if (e is SdkError) {
                    throw e
                }
                throw UnexpectedError(e)
            }
        }
        // Reached only after the span is closed by use and the script was posted without error.
        return UnitValue.INSTANCE
    }
}
