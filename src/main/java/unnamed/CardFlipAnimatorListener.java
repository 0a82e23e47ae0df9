package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * The second half of the ID-card image flip (IdCardCaptureController.updateImageView, kind 0):
 * once the card has shrunk to scaleX 0, the grow-back animation starts.
 */
public final class CardFlipAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final IdCardCaptureController controller;
    public final ObjectAnimator next;

    public CardFlipAnimatorListener(int kind, IdCardCaptureController controller, ObjectAnimator next) {
        this.kind = kind;
        this.controller = controller;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        next.start();
    }
}
