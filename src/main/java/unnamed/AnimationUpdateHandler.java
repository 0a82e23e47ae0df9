package unnamed;

import android.animation.ValueAnimator;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.xw.repo.BubbleSeekBar;

/**
 * Dispatches one animator's updates by type. The target must be the class that this type casts to,
 * or the cast throws ClassCastException.
 */
public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        Object obj = this.target;
        // Any type outside 0 to 8 falls to the default branch, which expects a CropController
        // target and a ViewTransform animated value.
        switch (i) {
            case 0:
                CropOverlayView2 cropOverlayView2 = (CropOverlayView2) obj;
                cropOverlayView2.hintAlpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                cropOverlayView2.invalidateOverlay();
                return;
            case 1:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                SheetShapeDrawable shapeDrawable = bottomSheetBehavior.i;
                if (shapeDrawable != null) {
                    shapeDrawable.setInterpolation(floatValue);
                    return;
                }
                return;
            case 2:
                BubbleSeekBar bubbleSeekBar = (BubbleSeekBar) obj;
                SeekBarBubble bubble = bubbleSeekBar.c0;
                bubbleSeekBar.K = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                bubbleSeekBar.c = bubbleSeekBar.d();
                // When D is set, or the bubble is not attached to a window, i() runs instead of
                // the bubble being moved.
                if (bubbleSeekBar.D || bubble.getParent() == null) {
                    bubbleSeekBar.i();
                } else {
                    float offsetX = bubbleSeekBar.c();
                    bubbleSeekBar.g0 = offsetX;
                    WindowManager.LayoutParams layoutParams = bubbleSeekBar.h0;
                    // Adding 0.5 before the int cast rounds a positive offset to the nearest
                    // pixel, so 10.6 becomes 11 rather than 10.
                    layoutParams.x = (int) (offsetX + 0.5f);
                    bubbleSeekBar.b0.updateViewLayout(bubble, layoutParams);
                    bubble.setProgressText(bubbleSeekBar.w ? String.valueOf(bubbleSeekBar.getProgressFloat()) : String.valueOf(bubbleSeekBar.getProgress()));
                }
                bubbleSeekBar.invalidate();
                if (bubbleSeekBar.T != null) {
                    bubbleSeekBar.getProgress();
                    bubbleSeekBar.getProgressFloat();
                    return;
                }
                return;
            case 3:
                // Maps an animated value in 0 to 1 onto a 0 to 255 alpha. The cast truncates, so
                // 0.5 gives 127. Both drawables get the same alpha.
                int alpha = (int) (255.0f * ((Float) valueAnimator.getAnimatedValue()).floatValue());
                androidx.recyclerview.widget.d scroller = (androidx.recyclerview.widget.d) obj;
                scroller.c.setAlpha(alpha);
                scroller.d.setAlpha(alpha);
                scroller.s.invalidate();
                return;
            case 4:
                ((FractionHolder) obj).fraction = valueAnimator.getAnimatedFraction();
                return;
            case 5:
                ((ShimmerDrawable) obj).invalidateSelf();
                return;
            case 6:
                ((TabLayout) obj).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            case 7:
                ((TextInputLayout) obj).w0.m(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 8:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView = (TextView) obj;
                textView.setScaleX(floatValue2);
                textView.setScaleY(floatValue2);
                return;
            default:
                CropController cropController = (CropController) obj;
                cropController.baseMatrix = (ViewTransform) valueAnimator.getAnimatedValue();
                // The matrix is stored before the event is posted, so listeners read this frame's
                // value.
                cropController.getEventBus().post(new TransformChangedEvent());
                return;
        }
    }

    /**
     * The target comes first and the type second.
     */
    public AnimationUpdateHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
