/*
 * Fade transition that animates a view's transition alpha as it appears or disappears.
 * captureStartValues records the starting alpha under one key; resolveAlpha reads that stored
 * value back and falls back to a default; createFadeAnimator builds the animator and adds a
 * listener to both the animator and the root transition.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.R;

public final class FadeVisibility extends VisibilityTransition {
    public FadeVisibility(int n) {
        this.mode = n;
    }

    public FadeVisibility() {
    }

    /**
     * Returns the stored alpha when the state holds one, and f when the state or its value is
     * null.
     */
    public static float resolveAlpha(TransitionState state, float f) {
        if (state != null) {
            Float alpha = (Float) state.values.get("android:fade:transitionAlpha");
            if (alpha != null) {
                return alpha;
            }
        }
        return f;
    }

    @Override
    public final ObjectAnimator onAppear(ViewGroup viewGroup, View view, TransitionState startState, TransitionState endState) {
        // Appearing fades from the captured alpha, or 0 if none was captured, up to 1.
        return createFadeAnimator(view, FadeVisibility.resolveAlpha(startState, 0.0f), 1.0f);
    }

    @Override
    public final ObjectAnimator onDisappear(ViewGroup viewGroup, View view, TransitionState startState, TransitionState endState) {
        CaptureSessionStore alphaAccess = ViewAlphaUtils.alphaAccess;
        ObjectAnimator animator = createFadeAnimator(view, FadeVisibility.resolveAlpha(startState, 1.0f), 0.0f);
        // A null animator means start and end alpha were equal, so the end state's alpha is
        // applied at once instead of animating.
        if (animator == null) {
            alphaAccess.setTransitionAlpha(view, FadeVisibility.resolveAlpha(endState, 1.0f));
        }
        return animator;
    }

    @Override
    public final boolean isSeekingSupported() {
        return true;
    }

    @Override
    public final void captureStartValues(TransitionState state) {
        VisibilityTransition.captureValues(state);
        View view = state.view;
        // A paused alpha stored on the view wins, so a fade resumed midway continues from where it
        // stopped.
        Float alpha = (Float) view.getTag(R.id.transition_pause_alpha);
        if (alpha == null) {
            // A value of 0 is View.VISIBLE; hidden views start from alpha 0.
            if (view.getVisibility() == 0) {
                alpha = ViewAlphaUtils.alphaAccess.getTransitionAlpha(view);
            } else {
                alpha = 0.0f;
            }
        }
        state.values.put("android:fade:transitionAlpha", alpha);
    }

    public final ObjectAnimator createFadeAnimator(View view, float f, float f2) {
        // Returns null when there is nothing to animate; for example, a view whose captured alpha
        // is already 1 does not animate when it appears.
        if (f == f2) {
            return null;
        }
        // The start alpha is set on the view first because the animator is given only the end
        // value and begins from the view's current alpha.
        ViewAlphaUtils.alphaAccess.setTransitionAlpha(view, f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, ViewAlphaUtils.TRANSITION_ALPHA, new float[]{f2});
        TransitionPauseAlphaListener listener = new TransitionPauseAlphaListener(view);
        animator.addListener(listener);
        getRootTransition().addListener(listener);
        return animator;
    }

}
