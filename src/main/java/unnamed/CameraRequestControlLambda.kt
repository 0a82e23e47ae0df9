/*
 * Pushes camera request options through the owner's request control inside a suspend lambda, then
 * waits for that call to finish. Kind 0 calls updateOptions and waits with awaitCompletion, and
 * any other kind calls setOptions and waits with await. create copies the captured values into a
 * new instance, and invoke runs that copy from label 0. invokeSuspend works as a two-step state
 * machine: first it makes the call, then on resume it rethrows any failure or returns the value it
 * was resumed with.
 */
package unnamed

import androidx.camera.camera2.impl.UseCaseCameraRequestControl.Type
import androidx.camera.core.impl.Config.OptionPriority

// kind selects which request-control call the coroutine awaits
class CameraRequestControlLambda(
    val owner: QueryInfoHost,
    continuation: Continuation2?,
    val options: Map<*, *>,
    val requestType: Type,
    val priority: OptionPriority,
    val kind: Int,
) : SuspendLambda(2, continuation), CoroutineFunction {
    /**
     * Resume point: 0 means no request has been made yet, 1 means the request was made and is
     * being awaited, and any other value is an error state.
     */
    var label: Int = 0

    /**
     * Every non-zero kind becomes 1 in the copy, which invokeSuspend handles the same way as any
     * non-zero kind.
     */
    override fun create(value: Any?, continuation: Continuation2?): Continuation2? = when (kind) {
        0 -> CameraRequestControlLambda(owner, continuation, options, requestType, priority, 0)
        else -> CameraRequestControlLambda(owner, continuation, options, requestType, priority, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1 as CoroutineScopeLike, p2 as Continuation2?) as CameraRequestControlLambda)
            .invokeSuspend(UnitValue.INSTANCE)
        else -> (create(p1 as CoroutineScopeLike, p2 as Continuation2?) as CameraRequestControlLambda)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? = when (kind) {
        0 -> when (label) {
            0 -> {
                ResultUtils.throwOnFailure(value)
                val gw = QueryInfoHost.requestControl(owner).updateOptions(options, requestType, priority)
                // label is set before the wait so that when the continuation resumes, it enters
                // branch 1 instead of sending the options a second time.
                label = 1
                (gw as AwaitableResult).awaitCompletion(this)
            }
            1 -> {
                ResultUtils.throwOnFailure(value)
                value
            }
            else -> {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
        else -> when (label) {
            0 -> {
                ResultUtils.throwOnFailure(value)
                val gw = QueryInfoHost.requestControl(owner).setOptions(options, requestType, priority)
                label = 1
                gw.await(this)
            }
            1 -> {
                ResultUtils.throwOnFailure(value)
                value
            }
            else -> {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
