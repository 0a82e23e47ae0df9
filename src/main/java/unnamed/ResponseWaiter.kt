/*
 * Starts one fetch of the given signals at construction and passes its result to each waiter
 * registered through awaitResponse at that moment. The scope's Job is a child of the client's
 * parent job, so cancelling that parent or calling close stops the fetch.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class ResponseWaiter internal constructor(
    clientContext: BannerFetchCallback,
    signals: String?,
) : AutoCloseable {

    val scope =
        CoroutineScope(
            (clientContext.dispatcherProvider as DispatcherProvider).dispatcher +
                Job(clientContext.parentJob as Job)
        )
    /**
     * A copy-on-write list lets the fetch coroutine iterate over a snapshot while awaitResponse
     * adds and removes entries from other coroutines.
     */
    private val waiters = CopyOnWriteArrayList<AwaitableResult>()

    init {
        scope.launch {
            val signalsOrNull = clientContext.fetch(signals)
            for (waiter in waiters) {
                waiter.setResult(signalsOrNull)
            }
            waiters.clear()
        }
    }

    /** Waits up to [timeout] ms and returns whether a result arrived in time. */
    suspend fun awaitResponse(timeout: Long): Boolean {
        val waiter = AwaitableResult()
        waiters.add(waiter)
        val completed = withTimeoutOrNull(timeout) {
            waiter.await()
        } != null
        waiters.remove(waiter)
        return completed
    }

    override fun close() {
        scope.cancel()
    }
}
