/*
 * Copies an animator's current value onto owner's targetView, with type choosing the property: 0
 * sets alpha, 1 sets the same X and Y scale, and any other value sets vertical translation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final ViewAnimationHelper owner;

    public ViewAnimatorUpdateListener(final ViewAnimationHelper fade, final int n) {
        this.type = n;
        this.owner = fade;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        switch (type) {
        case 0: {
                owner.targetView.setAlpha(((Float)valueAnimator.getAnimatedValue()));
            break;
        }
        case 1: {
            // Types 0 and 1 need an animator producing Float values, and the translation cases
            // need Integer, or the casts throw ClassCastException.
            final float floatValue = (float)valueAnimator.getAnimatedValue();
            View view = owner.targetView;
            view.setScaleX(floatValue);
            view.setScaleY(floatValue);
            break;
        }
        case 2: {
            final int intValue = (int)valueAnimator.getAnimatedValue();
            owner.targetView.setTranslationY((float)intValue);
            break;
        }
        default: {
            final int intValue = (int)valueAnimator.getAnimatedValue();
            owner.targetView.setTranslationY((float)intValue);
            break;
        }
        }

    }
}
