/*
 * Bundles five unrelated suspend routines behind one function object. The constructor stores a
 * case number, up to three untyped arguments and a flag. invoke picks the routine by that number
 * and casts the stored arguments to the types that routine needs. The scope passed to invoke is
 * not read by any routine. Case one runs its work inside an opened mx3, which use closes even on a
 * throw, and sends failures through rethrowWrapped. Case four waits a configured delay and can
 * stop before it publishes.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.time.DurationUnit

class AdLoadCoroutine(
    private val caseId: Int,
    private val state: Any?,
    private val arg1: Any?,
    private val target: Any?,
    private val flag: Boolean
) : suspend (LaunchScope) -> Unit {

    /**
     * Leaves state and arg1 null, so it fits only case one or four; with case zero, two or three
     * the non-null casts in invoke fail.
     */
    constructor(target: Any?, flag: Boolean, caseId: Int) : this(caseId, null, null, target, flag)

    /**
     * Fixes the case number at 2, and takes flag first, unlike the primary constructor.
     */
    constructor(
        flag: Boolean,
        consentState: ConsentState,
        adConfig: ads_mobile_sdk.xo2,
        request: ads_mobile_sdk.dp2
    ) : this(2, consentState, adConfig, request, flag)

    override suspend fun invoke(scope: LaunchScope) {
        // Any case number outside 0..3, including a negative one, falls through to case four.
        when (caseId) {
            0 -> {
                runCaseZero(
                    state as EventEmitter,
                    arg1 as LongValueWrapper,
                    target as AdState,
                    flag
                )
            }
            1 -> {
                runCaseOne(
                    target as ads_mobile_sdk.br2,
                    flag
                )
            }
            2 -> {
                runCaseTwo(
                    state as ConsentState,
                    arg1 as ads_mobile_sdk.xo2,
                    target as ads_mobile_sdk.dp2,
                    flag
                )
            }
            3 -> {
                runCaseThree(
                    state as ads_mobile_sdk.s41,
                    arg1 as ConfigHolder,
                    target as ads_mobile_sdk.t84,
                    flag
                )
            }
            else -> {
                runCaseFour(
                    target as ads_mobile_sdk.ff3,
                    flag
                )
            }
        }
    }
}

private suspend fun AdLoadCoroutine.runCaseZero(
    emitter: EventEmitter,
    value: LongValueWrapper,
    adState: AdState,
    flag: Boolean
) {
    // The event and the stored value both come after this wait.
    DelayUtils.delayFor(DelayDefaults.defaultDelay)

    emitter.emitEvent(value)

    // The flag only picks which field receives the value; the other field keeps its old value.
    if (flag) {
        adState.flaggedValue = value
    } else {
        adState.unflaggedValue = value
    }
}

private suspend fun runCaseOne(
    adState: ads_mobile_sdk.br2,
    flag: Boolean
) {
    val tracer = adState.d
    val service = ads_mobile_sdk.s21.CUI_NAME_HSDP_SERVICE
    val fy = ads_mobile_sdk.fy3(
        ads_mobile_sdk.e33(),
        ads_mobile_sdk.aq1(),
        ads_mobile_sdk.d63(),
        ads_mobile_sdk.lc()
    )
    // Both branches run the same br2.a call; only the way mx is opened differs, chosen by whether
    // cy3.b().a is null.
    if (ads_mobile_sdk.cy3.b().a == null) {
        ads_mobile_sdk.xa3.a(tracer, service, SignalSource, fy).use { mx ->
            try {
                ads_mobile_sdk.br2.a(adState, flag)
            } catch (e: Throwable) {
                rethrowWrapped(mx, e)
            }
        }
    } else {
        ads_mobile_sdk.cy3.a(service, SignalSource, true).use { mx ->
            try {
                ads_mobile_sdk.br2.a(adState, flag)
            } catch (e: Throwable) {
                rethrowWrapped(mx, e)
            }
        }
    }
}

// Reports the failure to the span, then rethrows it, wrapping anything that is not already an SDK error.
private fun rethrowWrapped(mx: ads_mobile_sdk.mx3, e: Throwable): Nothing {
    mx.b(e)
    // SDK exceptions pass through unchanged and are never handed to mx.a.
    if (e is PropagatedException) {
        throw e
    }
    // Cancellations skip mx.a, though mx.b above still saw them.
    if (e !is TimeoutCancellationException && e !is CancellationException) {
        mx.a(e)
    }
    // Timeout is tested before plain cancellation because TimeoutCancellationException is a
    // subclass of CancellationException; in the other order, timeouts would be wrapped as w01.
    if (e is TimeoutCancellationException) {
        throw ads_mobile_sdk.j31(e)
    }
    if (e is CancellationException) {
        throw ads_mobile_sdk.w01(e)
    }
    // A w11 is rethrown as is; any other throwable, for example an IllegalStateException, ends up
    // wrapped in b11.
    if (e is ads_mobile_sdk.w11) {
        throw e
    }
    throw ads_mobile_sdk.b11(e)
}

private suspend fun runCaseTwo(
    state: ConsentState,
    adConfig: ads_mobile_sdk.xo2,
    target: ads_mobile_sdk.dp2,
    flag: Boolean
) {
    val hasConsent = state.value != null
    // Calls xo2.b when the flag is set or no consent value is held; flag false with a non-null
    // value does nothing.
    if (flag || !hasConsent) {
        ads_mobile_sdk.xo2.b(adConfig, target)
    }
}

private suspend fun runCaseThree(
    session: ads_mobile_sdk.s41,
    config: ConfigHolder,
    target: ads_mobile_sdk.t84,
    flag: Boolean
) {
    // The visibility event always goes to the session; the call with target.d also needs the flag
    // set and the state ON_VISIBLE.
    session.a(config, "onAdVisibilityChanged")

    if (flag) {
        if (target.c.v == ads_mobile_sdk.tz.ON_VISIBLE) {
            session.a(target.d)
        }
    }
}

private suspend fun runCaseFour(
    holder: ads_mobile_sdk.ff3,
    flag: Boolean
) {
    // Passes a 60-second duration along with the key when reading the delay from holder.d.s.
    val updateDelay = (holder.d.s.a(
        "gads:flag_update_delay_sec",
        DurationFactory.create(60, DurationUnit.SECONDS, "gads:flag_update_delay_sec"),
        ads_mobile_sdk.`as`.`a$10`
    ) as FlagDuration).rawValue

    DelayUtils.delayBy(updateDelay)

    // Checked after the delay, so either becoming true during the wait skips the publish.
    if (holder.y.get() || holder.z) {
        return
    }

    val consentProvider = holder.A

    // Suspends until C is ready, so publisher.a never runs before that.
    consentProvider.C.awaitReady()

    val publisher = holder.p.get()
        as ads_mobile_sdk.ux0

    val config = holder

    val consentProvider2 = config.A

    publisher.a(
        config,
        ads_mobile_sdk.b40.d(consentProvider2),
        flag
    )
}
