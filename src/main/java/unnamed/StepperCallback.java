/*
 * Bundles four callbacks behind one ActionFunction, picked by kind and fed by four untyped slots.
 * Kind 0 drives a repeating transition each frame and advances every animation from the frame
 * time. Kind 1 binds content into a holder and returns a disposer, and kind 2 feeds an animated
 * value into scrolling as deltas. Any other kind completes or reschedules a pending image capture.
 * The argument of each call has a type that depends on the kind: a frame time, an effect scope, an
 * animation run or a throwable.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

import java.util.concurrent.CancellationException;

public final class StepperCallback implements ActionFunction {
    // Selects which of the bundled actions invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public StepperCallback(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 2, with the scroll dispatcher in first and, in third, the focus request that
     * tracks how much value has already been consumed.
     */
    public StepperCallback(FocusRequest third, ScrollDispatcher first, FocusSession second, WhatsNewLambda fourth) {
        this.kind = 2;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        gva unit = gva.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ReadableState overrideHolder = (WritableState) first;
                RepeatingTransition transition = (RepeatingTransition) second;
                FocusRequest scale = (FocusRequest) third;
                TaskScope scope = (TaskScope) fourth;
                long frameTimeNanos = (Long) arg;
                ReadableState override = (ReadableState) overrideHolder.getValue();
                // An override state, when set, replaces the frame clock as the play time.
                long playTimeNanos = override != null ? ((Number) override.getValue()).longValue() : frameTimeNanos;
                long startTimeNanos = transition.startTimeNanos;
                ItemVector animations = transition.animations;
                int i = 0;
                // The start is reset on the first frame (Long.MIN_VALUE) and whenever the system
                // duration scale differs from the stored one, and either case restarts every
                // animation from this frame.
                if (startTimeNanos == Long.MIN_VALUE || scale.value != MotionScale.durationScale(scope.scopeContext())) {
                    transition.startTimeNanos = frameTimeNanos;
                    Object[] items = animations.items;
                    int size = animations.size;
                    for (int j = 0; j < size; j++) {
                        ((RepeatingAnimation) items[j]).restartPending = true;
                    }
                    scale.value = MotionScale.durationScale(scope.scopeContext());
                }
                float durationScale = scale.value;
                if (durationScale == 0.0F) {
                    // A zero duration scale snaps every animation to its target.
                    Object[] items = animations.items;
                    int size = animations.size;
                    for (; i < size; i++) {
                        RepeatingAnimation animation = (RepeatingAnimation) items[i];
                        Comparable target = animation.animation.targetValue;
                        ((MutableStateHolder) animation.valueState).setValue(target);
                        animation.restartPending = true;
                    }
                } else {
                    // Play time is stretched by the scale: 300 ms past the start at scale 2.0
                    // gives 150 ms of animation time, and at 0.5 it gives 600 ms.
                    long scaledPlayTime = (long) ((playTimeNanos - transition.startTimeNanos) / durationScale);
                    Object[] items = animations.items;
                    int size = animations.size;
                    boolean allFinished = true;
                    for (int j = 0; j < size; j++) {
                        RepeatingAnimation animation = (RepeatingAnimation) items[j];
                        if (!animation.finished) {
                            WritableState pending = animation.transition.updatePending;
                            Boolean no = Boolean.FALSE;
                            ((MutableStateHolder) pending).setValue(no);
                            // restartPending, which CameraInitTask also sets on a retarget, makes
                            // the animation count from the current time instead of its old offset.
                            if (animation.restartPending) {
                                animation.restartPending = false;
                                animation.startOffsetNanos = scaledPlayTime;
                            }
                            long elapsed = scaledPlayTime - animation.startOffsetNanos;
                            Object value = animation.animation.valueAtNanos(elapsed);
                            ((MutableStateHolder) animation.valueState).setValue(value);
                            // Finished animations are skipped on later frames until something
                            // clears the flag.
                            animation.finished = animation.animation.isFinishedAtNanos(elapsed);
                        }
                        if (!animation.finished) {
                            allFinished = false;
                        }
                    }
                    WritableState running = transition.runningState;
                    // The transition stays marked as running while any animation is unfinished.
                    Boolean isRunning = !allFinished;
                    ((MutableStateHolder) running).setValue(isRunning);
                }
                return unit;
            }
            case 1: {
                EffectScope effectScope = (EffectScope) arg;
                ContentParams contentParams = (ContentParams) fourth;
                ContentSource source = (ContentSource) second;
                ContentTarget target = (ContentTarget) third;
                ContentHolder holder = (ContentHolder) first;
                // The holder's current binding is replaced on each run, and the returned
                // DisposeAction receives the same holder.
                holder.current = new ContentBinding(source, target, contentParams);
                return new DisposeAction(holder, 2);
            }
            case 2: {
                ScrollDispatcher scrollState = (ScrollDispatcher) first;
                FocusSession deltaScope = (FocusSession) second;
                FocusRequest deltaState = (FocusRequest) third;
                WhatsNewLambda updateDelta = (WhatsNewLambda) fourth;
                AnimationRun runtimeState2 = (AnimationRun) arg;
                // The delta is the part of the animated value not yet scrolled: a value of 30 with
                // 10 consumed gives 20.
                float delta = ((Number) ((MutableStateHolder) runtimeState2.valueState).getValue()).floatValue() - deltaState.value;
                if (!FloatChecks.isNearlyZero(delta)) {
                    // If dispatchScroll consumes 15 of 20, the 5 left over cancels the animation,
                    // and the consumed total is left unchanged.
                    float overScroll = delta - scrollState.dispatchScroll(deltaScope, delta);
                    if (!FloatChecks.isNearlyZero(overScroll)) {
                        runtimeState2.cancelAnimation();
                        return unit;
                    }
                    deltaState.value += delta;
                }
                // The callback sees the running total after each step, and returning true stops
                // the animation.
                if (!((Boolean) updateDelta.invoke(Float.valueOf(deltaState.value))).booleanValue()) {
                    return unit;
                }
                runtimeState2.cancelAnimation();
                return unit;
            }
            default: {
                CaptureCoordinator captureNode = (CaptureCoordinator) first;
                CaptureRequestBuilder builder = (CaptureRequestBuilder) second;
                PendingCapture params = (PendingCapture) third;
                CaptureParams input = (CaptureParams) fourth;
                Throwable it = (Throwable) arg;
                // An ImageCaptureException whose a equals 3 launches a SuspendedCall for the same
                // node, input and params in the host's scope instead of settling the deferred
                // result.
                if (it instanceof ImageCaptureException && ((ImageCaptureException) it).a == 3) {
                    ObjectUtils.launch(captureNode.host.scope, null, null, new SuspendedCall(captureNode, input, params, null, 4), 3);
                } else {
                    PendingResult deferred = params.deferred;
                    builder.getClass();
                    // A null throwable means success, so the deferred gets the builder's result; a
                    // CancellationException cancels it, and any other error fails it.
                    if (it != null) {
                        if (it instanceof CancellationException) {
                            deferred.cancel((CancellationException) it);
                        } else {
                            deferred.completeWithError(it);
                        }
                    } else {
                        deferred.complete(builder.getResult());
                    }
                }
                return unit;
            }
        }
    }
}
