/*
 * Routes each frame of a ValueAnimator to one of three targets, chosen by an int tag fixed at
 * construction. Tag 6 scrolls a TabLayout horizontally to the animated int. Tag 8 scales a
 * TextView equally on both axes. Any other tag replaces a CropController's base matrix and posts a
 * TransformChangedEvent. The animated value's type must match the tag, or the casts throw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.xw.repo.BubbleSeekBar;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 6:
                ((TabLayout) target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            case 8:
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView) target;
                textView.setScaleX(scale);
                textView.setScaleY(scale);
                return;
            // Every tag other than 6 or 8 lands here, so the target must be a CropController and
            // the animator must produce ViewTransform values.
            default:
                CropController cropController = (CropController) target;
                cropController.baseMatrix = (ViewTransform) valueAnimator.getAnimatedValue();
                cropController.getEventBus().post(new TransformChangedEvent());
                return;
        }
    }

    public AnimationUpdateHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
