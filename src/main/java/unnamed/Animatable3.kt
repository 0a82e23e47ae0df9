/*
 * Animates a float towards zero one frame at a time, using a duration scale from the coroutine
 * context (1.0 when there is none), and resets its timing fields when the run ends.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class Animatable3(specFactory: AnimationSpecFactory) {
    @JvmField
    val mutatorMutex: VelocityResultHolder = specFactory.create(AppUtils2.floatConverter)

    @JvmField
    var lastTime = Long.MIN_VALUE

    @JvmField
    var velocity = ZERO_VELOCITY

    @JvmField
    var currentValue: Float = 0.0f

    @JvmField
    var isRunning = false

    companion object {
        @JvmField
        val ZERO_VELOCITY = FloatAnimationVector(0.0f)
    }

    /**
     * Steps [currentValue] towards zero once per frame, calling [onFrameEnd] after each step, and
     * resets the timing state when finished.
     */
    suspend fun animate(onStep: ValueStep, onFrameEnd: SwitchTask) {
        // A second call made while a run is active is only reported, not refused.
        if (isRunning) {
            AnimationLog.report("animateToZero called while previous animation is running")
        }
        val durationScale = coroutineContext[MotionScaleKeys.scaleKey] as DurationScale?
        val scale = durationScale?.scaleFactor() ?: 1.0f
        isRunning = true
        try {
            do {
                // Once the magnitude is below 0.01, no more smoothing frames are awaited; a value
                // of 0.005 ends the loop at once.
                if (Math.abs(currentValue) < 0.01f) {
                    break
                }
                FrameClockLookup.frameClockOf(coroutineContext)
                    .awaitFrame(AnimationSmoothingStep(this@Animatable3, scale, onStep))
                onFrameEnd.invoke()
            } while (scale != 0.0f)
            // Any nonzero remainder, such as that 0.005, gets one last frame with a different step
            // action.
            if (Math.abs(currentValue) != 0.0f) {
                FrameClockLookup.frameClockOf(coroutineContext)
                    .awaitFrame(CaseDispatchFunction(4, this@Animatable3, onStep))
                onFrameEnd.invoke()
            }
        } finally {
            // This also runs on cancellation, so the next call starts from a fresh state.
            lastTime = Long.MIN_VALUE
            velocity = ZERO_VELOCITY
            isRunning = false
        }
    }
}
