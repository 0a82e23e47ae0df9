/*
 * Keeps a view's transition alpha consistent around a fade. During the animation it may move the
 * view onto a hardware layer. At the end or on cancel it resets transition alpha to 1. While the
 * transition is paused it saves the current alpha under the transition_pause_alpha tag, and it
 * removes that tag on resume.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.R;

public final class TransitionPauseAlphaListener extends AnimatorListenerAdapter implements TransitionCallback
{
    public final View view;
    /**
     * This is true only when onAnimationStart switched the layer type, so onAnimationEnd resets
     * the layer to none only in that case.
     */
    public boolean layerChanged;

    public TransitionPauseAlphaListener(final View view) {
        this.layerChanged = false;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationEnd(final Animator animator, final boolean b) {
        if (this.layerChanged) {
            this.view.setLayerType(0, null);
        }
        // A reversed end leaves the alpha as it is; a forward end restores full transition alpha.
        if (!b) {
            final ViewSupport impl = ViewAlphaAccess.impl;
            impl.setTransitionAlpha(this.view, 1.0f);
            impl.getClass();
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        final View view = this.view;
        // Renders through a hardware layer while fading views with overlapping content.
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerChanged = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        ViewAlphaAccess.impl.setTransitionAlpha(this.view, 1.0f);
    }

    @Override
    public final void onTransitionStart(final TransitionHandle transition) {
    }

    @Override
    public final void onTransitionPause() {
        final View view = this.view;
        float l;
        // Visibility 0 is View.VISIBLE; an invisible or gone view is recorded as alpha 0.
        if (view.getVisibility() == 0) {
            l = ViewAlphaAccess.impl.getTransitionAlpha(view);
        }
        else {
            l = 0.0f;
        }
        view.setTag(R.id.transition_pause_alpha, (Object)l);
    }

    @Override
    public final void onTransitionEnd(final TransitionHandle transition) {
    }

    @Override
    public final void onTransitionResume() {
        this.view.setTag(R.id.transition_pause_alpha, (Object)null);
    }

    @Override
    public final void onTransitionCancel(final TransitionHandle transition) {
    }

    @Override
    public final void onTransitionRestart(final TransitionHandle transition) {
    }
}
