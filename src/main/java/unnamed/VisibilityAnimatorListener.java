/*
 * Keeps a view's visibility and its parent's layout in step with an animation that transitions the
 * view. Layout of the parent is suppressed from construction until the forward animation ends or
 * the transition pauses. On those events the target visibility is applied unless the animation was
 * cancelled, while resume and reverse starts make the view visible again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter implements TransitionCallback {

    public final View view;
    public final int finalVisibility;
    public final ViewGroup parent;
    public final boolean enabled;
    /**
     * Tracks the last suppression state sent to the parent so setSuppressLayout only calls through
     * on a real change.
     */
    public boolean suppressed;
    public boolean cancelled = false;

    public VisibilityAnimatorListener(View view, int finalVisibility) {
        this.view = view;
        this.finalVisibility = finalVisibility;
        this.parent = (ViewGroup) view.getParent();
        this.enabled = true;
        setSuppressLayout(true);
    }

    @Override
    public void onTransitionStart(TransitionAnimation transition) {}

    @Override
    public void onTransitionPause() {
        setSuppressLayout(false);
        if (!this.cancelled) {
            ViewVisibility.setTransitionVisibility(this.finalVisibility, this.view);
        }
    }

    @Override
    public void onTransitionResume() {
        setSuppressLayout(true);
        if (!this.cancelled) {
            // 0 is View.VISIBLE, so resuming shows the view again while layout is held.
            ViewVisibility.setTransitionVisibility(0, this.view);
        }
    }

    @Override
    public void onTransitionEnd(TransitionAnimation transition) {
        // The listener detaches itself once the transition ends so it is not called for later
        // runs.
        transition.removeListener(this);
    }

    @Override
    public void onTransitionCancel(TransitionAnimation transition) {}

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            ViewVisibility.setTransitionVisibility(this.finalVisibility, this.view);
            View view = this.parent;
            if (view != null) {
                view.invalidate();
            }
        }
        setSuppressLayout(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only records the cancel; the end callback that follows then skips applying the final
        // visibility but still releases layout.
        this.cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        if (isReverse) {
            ViewVisibility.setTransitionVisibility(0, this.view);
            View view = this.parent;
            if (view != null) {
                view.invalidate();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // A reverse end leaves both visibility and layout suppression as they are.
        if (!isReverse) {
            if (!this.cancelled) {
                ViewVisibility.setTransitionVisibility(this.finalVisibility, this.view);
                View view = this.parent;
                if (view != null) {
                    view.invalidate();
                }
            }
            setSuppressLayout(false);
        }
    }

    public void setSuppressLayout(boolean suppressed) {
        if (this.enabled && this.suppressed != suppressed) {
            ViewGroup viewGroup = this.parent;
            // With no parent the flag is left unchanged, so every later call is a no-op.
            if (viewGroup != null) {
                this.suppressed = suppressed;
                LayoutSuppressor.suppressLayout(viewGroup, suppressed);
            }
        }
    }

}
