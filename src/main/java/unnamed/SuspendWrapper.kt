/*
 * Adapts an ActionFunction into a coroutine body with two states. invoke builds a fresh instance
 * through create and runs it from label 0, which moves to label 1 and returns whatever block
 * returns; a later resume in label 1 only rechecks and hands back its result.
 */
package unnamed

 class SuspendWrapper(
    val kind: Int,
    completion: Continuation3?,
    val block: ActionFunction
) : c4a(2, completion), CoroutineFunction {

    /**
     * value is unused; each call gives a new instance that starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation3?): Continuation3 {
        // Kinds outside 0..2 are recreated as kind 3
        return SuspendWrapper(
            completion = completion,
            kind =  if (kind in 0..2) kind else 3,
            block = block
        )
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation3?
        ) as SuspendWrapper).invokeSuspend(Unit)
    }

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)

                if (kind !in 0..2) {
                    val scope = ads_mobile_sdk.cy3.b()
                    ads_mobile_sdk.cy3.a(scope, null)
                }

                // Set before block runs, so a resume after block suspends lands in label 1.
                this.label = 1
                return block(this)
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return result
            }
            else -> {
                CoroutineUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
