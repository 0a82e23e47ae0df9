/*
 * Runs a wrapper by mode: 0 calls runWrapper directly. Any other mode runs it in the context of
 * mHandle, turns a stop into Failure with its reason, and turns other errors into Retry, then
 * passes the result to taskRunner.
 */
package unnamed

import androidx.work.impl.WorkerStoppedException
import java.util.concurrent.CancellationException

suspend fun workerWrapperCoroutine(wrapper: CoroutineUnit, mode: Int) = when (mode) {
    0 -> wrapper.runWrapper()
    else -> wrapper.run {
        val result = try {
            runWithContext(mHandle) { runWrapper() }
        } catch (e: WorkerStoppedException) {
            Failure(e.reason)
        } catch (e: CancellationException) {
            Retry()
        } catch (e: Throwable) {
            WorkLogger.get().error(WorkerWrapper.TAG, "Unexpected error in WorkerWrapper", e)
            Retry()
        }

        taskRunner.execute(ResultTask(1, result, this))
    }
}
