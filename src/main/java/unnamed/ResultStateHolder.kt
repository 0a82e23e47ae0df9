package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Holds the result state of a collector.
 */
internal class ResultStateHolder(
    private val steps: List<Any?>,
    initialValue: Any?,
    private val source: TypefaceRequest,
    factory: CollectorFactory,
    private val collector: ActionFunction,
    initializer: EmojiCompatInitializer2
) : ValueHolder {
    private val state: StateHolderRef = AtomicFlagFactory.create(initialValue)
    private var running: Boolean = true

    /**
     * Runs through [steps], then passes the current value to [collector], also when a step fails.
     */
    suspend fun collect() {
        var failure: Throwable? = null
        try {
            for (i in steps.indices) {
                // Each step must be a PendingResult; the first step of another type ends the loop
                // with its error.
                steps[i] as PendingResult
            }
        } catch (error: Throwable) {
            failure = error
        }

        // Activity is read before the collector runs, so the result shows whether the context was
        // live when the steps ended.
        val active = CoroutineContextCheck.isActiveContext(coroutineContext)
        running = false
        // The collector gets the current value even when a step failed, and running is already
        // false by then.
        collector.invoke(CollectResult((state as MutableStateHolder).value, active))

        // The failure is rethrown only after the collector has seen the result.
        if (failure != null) {
            throw failure
        }
    }

    override val value: Any?
        get() = (state as MutableStateHolder).value
}
