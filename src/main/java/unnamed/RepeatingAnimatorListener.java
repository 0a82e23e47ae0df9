/*
 * One animator listener class serving two roles chosen by mode: mode 1 finishes the owning
 * SpinnerAnimator when an animation ends, mode 0 advances its index on each repeat, and any other
 * pairing only calls the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RepeatingAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final SpinnerAnimator owner;

    public RepeatingAnimatorListener(SpinnerAnimator owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 1: {
                super.onAnimationEnd(animation);
                SpinnerAnimator owner = this.owner;
                owner.finish();
                ImageTarget target = owner.target;
                if (target != null) {
                    // Shown only after finish() has run, and skipped when the owner has no target.
                    target.showDrawable((SpinnerDrawable) owner.drawable);
                }
                return;
            }
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (this.mode) {
            case 0: {
                super.onAnimationRepeat(animation);
                SpinnerAnimator owner = this.owner;
                // Moves the index forward by FRAMES.length and wraps it into the steps array;
                // index 3 with 2 frames and 4 steps gives (3 + 2) % 4 = 1. An empty steps array
                // would make this divide by zero.
                owner.index = (owner.index + SpinnerAnimator.FRAMES.length) % owner.spec.steps.length;
                return;
            }
            default:
                super.onAnimationRepeat(animation);
                return;
        }
    }
}
