/*
 * Relays an animator's start or end to the listeners registered on an AnimatedTransition. Kind 0
 * relays only the start, and kind 1 relays only the end, after AnimatedTransition.handleEnd has
 * run. Other kinds, and the opposite event for kinds 0 and 1, only call the superclass. Listeners
 * are skipped when the list is null or the transition's listenersPaused flag is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class TransitionListenerAdapter extends AnimatorListenerAdapter {
    public final int kind;

    public final AnimatedTransition transition;

    @Override
    public void onAnimationEnd(Animator animator) {
        switch(this.kind) {
            case 1:
                super.onAnimationEnd(animator);
                final AnimatedTransition transition = this.transition;
                // End handling runs before any listener is told, so listeners see the transition
                // after it has been processed.
                AnimatedTransition.handleEnd(transition);
                final ArrayList listeners = transition.listeners;
                if (listeners != null && !transition.listenersPaused) {
                    // The listener list is iterated in place, so a callback must not add or remove
                    // listeners while this loop runs.
                    for (final TransitionListener listener : (ArrayList<TransitionListener>) listeners) {
                        listener.onTransitionEnd(transition);
                    }
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch(this.kind) {
            case 0:
                super.onAnimationStart(animator);
                final AnimatedTransition transition = this.transition;
                final ArrayList listeners = transition.listeners;
                // The same null and paused checks as the end path apply here.
                if (listeners != null && !transition.listenersPaused) {
                    for (final TransitionListener listener : (ArrayList<TransitionListener>) listeners) {
                        listener.onTransitionStart(transition);
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public TransitionListenerAdapter(AnimatedTransition transition, int kind) {
        super();

        this.kind = kind;

        this.transition = transition;
    }
}
