package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// kind selects how the input is wrapped before it is emitted
class EmitCollectLambda(
    val owner: AdState,
    val input: LongValueWrapper,
    continuation: Continuation2?,
    val kind: Int,
) : SuspendLambda(2, continuation), CoroutineFunction {
    /**
     * 0 means nothing has been emitted yet, 1 means an emit was started and the next resume just
     * finishes, and any other value means an invalid resume.
     */
    var label: Int = 0

    /**
     * Each copy takes only the new continuation and keeps owner and input. For example, kind 7
     * becomes kind 3, which invokeSuspend handles in the same else branch as 7.
     */
    override fun create(value: Any?, continuation: Continuation2?): Continuation2? = when (kind) {
        0 -> EmitCollectLambda(
            owner,
            input,
            continuation,
            0,
        )
        1 -> EmitCollectLambda(
            owner,
            input,
            continuation,
            1,
        )
        2 -> EmitCollectLambda(
            owner,
            input,
            continuation,
            2,
        )
        else -> EmitCollectLambda(
            owner,
            input,
            continuation,
            3,
        )
    }

    /**
     * The scope argument is only cast and is never used by create. A fresh copy always starts at
     * label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1 as CoroutineScopeLike, p2 as Continuation2?) as EmitCollectLambda)
            .invokeSuspend(UnitValue.INSTANCE)
        1 -> (create(p1 as CoroutineScopeLike, p2 as Continuation2?) as EmitCollectLambda)
            .invokeSuspend(UnitValue.INSTANCE)
        2 -> (create(p1 as CoroutineScopeLike, p2 as Continuation2?) as EmitCollectLambda)
            .invokeSuspend(UnitValue.INSTANCE)
        else -> (create(p1 as CoroutineScopeLike, p2 as Continuation2?) as EmitCollectLambda)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val result = UnitValue.INSTANCE
        when(kind)
        {
            0 ->
            {
                // Resume path: label 1 means the emit already ran, so a failure carried in value
                // is rethrown and otherwise Unit is returned.
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(value)
                        return result
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(value)
                val collector = owner.collector
                // With no collector set, nothing is emitted and the lambda finishes at once with
                // Unit, leaving label at 0.
                if (collector != null) {
                    val item = ItemWrapper2(input)
                    // label must be 1 before emit is called, so that a suspended emit resumes into
                    // the label 1 branch instead of emitting again.
                    this.label = 1
                    // If emit finishes without suspending, execution falls through and returns
                    // Unit directly, with no second call.
                    if (collector.emit(item, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return result
            }
            1 ->
            {
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(value)
                        return result
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(value)
                val collector = owner.collector
                if (collector != null) {
                    // Same wrapping as kind 0: a new ItemWrapper2 is created for each run.
                    val item = ItemWrapper2(input)
                    this.label = 1
                    if (collector.emit(item, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return result
            }
            2 ->
            {
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(value)
                        return result
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(value)
                val collector = owner.collector
                if (collector != null) {
                    this.label = 1
                    // Unlike the other kinds, the collector receives the LongValueWrapper object
                    // itself.
                    if (collector.emit(input, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return result
            }
            else ->
            {
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(value)
                        return result
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(value)
                val collector = owner.collector
                if (collector != null) {
                    // This covers every kind other than 0, 1 and 2, including the 3 that create
                    // assigns.
                    val item = SourceWrapper(input)
                    this.label = 1
                    if (collector.emit(item, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return result
            }
        }
    }
}
