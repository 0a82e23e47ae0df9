/*
 * Runs when an animator ends: every type hides the panel's overlay (visibility 8 is View.GONE),
 * and type 0 also slides the content view in. For type 0 the content is placed 300 pixels down and
 * made visible (0 is View.VISIBLE). It is then animated up to its resting position over 200 ms,
 * with AnimationStepListener kind 1 attached.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int type;
    public final AnimatedPanel target;

    public AnimationEndListener(AnimatedPanel target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int type = this.type;
        AnimatedPanel target = this.target;
        switch (type) {
            case 0:
                super.onAnimationEnd(animator);
                target.overlayView.setVisibility(8);
                target.contentView.setTranslationY(300.0f);
                target.contentView.setVisibility(0);
                target.contentView.animate().translationY(0.0f).setDuration(200).setListener(new AnimationStepListener(1));
                return;
            default:
                super.onAnimationEnd(animator);
                target.overlayView.setVisibility(8);
                return;
        }
    }
}
