/*
 * An animation callback whose constructor picks one of two kinds: kind 0 drives a ViewAnimation's
 * view visibility, and kind 1 counts ends across an AnimationGroup. Both kinds reuse position and
 * started. For kind 0, position is the target visibility and started marks cancellation. For kind
 * 1, position counts finished animators and started records that the start listener fired.
 */
package unnamed;

public final class VisibilityAnimator extends AwaitAll {
        public final int kind;
        public final Object target;
        public int position;
        public boolean started;

        public VisibilityAnimator(ViewAnimation view, int targetVisibility) {
            kind = 0;
            target = view;
            this.position = targetVisibility;
            started = false;
        }

        public VisibilityAnimator(AnimationGroup transitionSet) {
            kind = 1;
            target = transitionSet;
            started = false;
            position = 0;
        }

        @Override
        public void cancel() {
            switch (kind) {
                case 0:
                    // Setting started here stops end from applying the target visibility; for kind
                    // 1, cancel does nothing.
                    started = true;
                    return;
                default:
                    return;
            }
        }

        @Override
        public final void start() {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                // Makes the view visible at start; 0 is View.VISIBLE.
                case 0:
                    ((ViewAnimation) target).view.setVisibility(0);
                    return;
                default:
                    // The group's listener gets onStop only on the first start, until end resets
                    // started.
                    if (!started) {
                        started = true;
                        LifecycleCallbacks transitionListener = ((AnimationGroup) target).listener;
                        if (transitionListener != null) {
                            transitionListener.onStop();
                            return;
                        }
                        return;
                    }
                    return;
            }
        }

        @Override
        public final void end() {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    // A cancelled kind 0 animation leaves the view as it is instead of setting the
                    // stored visibility.
                    if (!started) {
                        ((ViewAnimation) target).view.setVisibility(this.position);
                        return;
                    }
                    return;
                default:
                    // With 3 animators, the first two ends only count. The third end reaches 3,
                    // fires onRelease, and resets the counter, started and the group's running
                    // flag for the next run.
                    int i = this.position + 1;
                    this.position = i;
                    AnimationGroup transitionSet = (AnimationGroup) target;
                    if (i == transitionSet.animators.size()) {
                        LifecycleCallbacks transitionListener = transitionSet.listener;
                        if (transitionListener != null) {
                            transitionListener.onRelease();
                        }
                        this.position = 0;
                        this.started = false;
                        transitionSet.running = false;
                        return;
                    }
                    return;
            }
        }
    }
