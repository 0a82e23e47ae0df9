/*
 * Moves an animatable Dp value to a target by snapping or by animating with a motion spec. The
 * spec comes from the given velocity or, when none is given, from where the current value sits. An
 * equal current value and target return at once, and animate false always snaps.
 */
package unnamed

suspend fun AnimateDpCoroutine(
    animatable: Animatable2,
    targetValue: Float,
    animate: Boolean,
    config: FloatDp,
    velocity: Velocity?
) {
    val currentValueDp =
        DpValue(
            (animatable.targetState.value as DpValue)
                .value
        )

    val targetValueDp = DpValue(targetValue)

    if (currentValueDp == targetValueDp) {
        return
    }

    if (!animate) {
        animatable.jumpTo(DpValue(targetValue))
        return
    }

    val currentValue = (animatable.targetState.value as DpValue).value

    // Infers the state the current value was reached from.
    val dpVelocityBasedOnValues: Velocity? =
        when {
            // A current value of 0 gives LongValueWrapper, and one equal to config.value gives
            // LinearVelocity; any other value infers nothing.
            DpValue(currentValue) == DpValue(0.0f) -> LongValueWrapper(0L)

            DpValue(currentValue) == DpValue(config.value) -> LinearVelocity()

            DpValue(currentValue) == DpValue(0.0f) -> SpringVelocity()

            else -> null
        }

    // A given velocity of any of the four known types selects incomingSpec; only a null velocity
    // lets the inferred case choose, for example hoverOutgoingSpec when the current value equals
    // config.value.
    val resolvedVelocity: MotionSpec? = when {
        velocity != null -> when (velocity) {
            is LongValueWrapper,
            is EmptyImplementation,
            is LinearVelocity,
            is SpringVelocity -> ElevationSpecs.incomingSpec

            else -> null
        }

        dpVelocityBasedOnValues != null -> when (dpVelocityBasedOnValues) {
            is LongValueWrapper,
            is EmptyImplementation -> ElevationSpecs.outgoingSpec

            is LinearVelocity -> ElevationSpecs.hoverOutgoingSpec

            is SpringVelocity -> ElevationSpecs.outgoingSpec

            else -> null
        }

        else -> null
    }

    // With no spec, for example an unknown velocity type, the value snaps instead.
    if (resolvedVelocity != null) {
        animatable.animateWith(DpValue(targetValue), resolvedVelocity)
    } else {
        animatable.jumpTo(DpValue(targetValue))
    }
}
