/*
 * Routes Animator start, end and cancel callbacks by an integer kind, casting target and payload
 * to the types that kind expects. Kind 3 adds the animator to a transition's running set on start,
 * and on end removes it from that set and from a registry. Kind 4 forwards start, cancel and end
 * to lifecycle callbacks. Other kinds act only on end: restarting an animator, resetting a ripple,
 * chaining a height animation or finishing a view animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.cv.docscanner.R;
import com.cv.docscanner.views.MaterialRippleLayout;

/**
 * Listener for Android {@link Animator} lifecycle callbacks.
 *
 * The behavior is selected via the integer {@code kind}; {@code target} and {@code payload}
 * are interpreted depending on it.
 */
public final class AnimatorEndListener2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public final Object payload;

    public AnimatorEndListener2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Argument order differs from the other constructor: the view comes first and becomes target.
     */
    public AnimatorEndListener2(View view, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel, so a cancelled kind-4 animation
        // reports onStop and then onRelease.
        switch (kind) {
            case 4:
                ((LifecycleCallbacks) payload).onStop();
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                super.onAnimationEnd(animation);
                ((IdCardCaptureController) target).idCardImage.setImageResource(R.drawable.square_line);
                ((ObjectAnimator) payload).start();
                return;
            case 1: {
                MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) target;
                // A persistent ripple stays drawn; otherwise the radius drops to 0 and alpha is
                // reset to the layout's rippleAlpha.
                if (!materialRippleLayout.persistentRipple) {
                    MaterialRippleLayout.setRadius(materialRippleLayout, 0.0F);
                    MaterialRippleLayout.setRippleAlpha(materialRippleLayout, materialRippleLayout.rippleAlpha);
                }
                Runnable runnable = (Runnable) payload;
                // The click runnable runs here only when the layout delays clicks, and a null
                // payload skips it; the child is un-pressed either way.
                if (runnable != null && materialRippleLayout.delayClick) {
                    runnable.run();
                }
                materialRippleLayout.childView.setPressed(false);
                return;
            }
            case 2: {
                int[] values = new int[2];
                HeightAnimationHelper expandReveal = (HeightAnimationHelper) payload;
                View view = expandReveal.view;
                ViewGroup.LayoutParams viewGroupLayoutParams = view.getLayoutParams();
                // Starts a new animator from the current height down to 1 over the helper's
                // duration, e.g. 300 to 1 for a 300px view; the start height and layout params go
                // to the end listener.
                int height = values[0] = view.getHeight();
                values[1] = 1;
                ValueAnimator animatorSet = ValueAnimator.ofInt(values).setDuration(expandReveal.duration);
                animatorSet.addListener(new HeightAnimationEndListener(expandReveal, viewGroupLayoutParams, height));
                animatorSet.addUpdateListener(new ValueUpdateListener(1, expandReveal, viewGroupLayoutParams));
                animatorSet.start();
                return;
            }
            // Undoes the add made in onAnimationStart and also drops the animator from the
            // registry.
            case 3: {
                ((AnimatorRegistry) payload).remove(animation);
                ((AnimatedTransition) target).runningAnimators.remove(animation);
                return;
            }
            case 4:
                ((LifecycleCallbacks) payload).onRelease();
                return;
            default: {
                ViewAnimationInfo animationInfo = (ViewAnimationInfo) payload;
                // The fraction is forced to 1.0 so the end dispatch sees the animation as
                // complete.
                animationInfo.animation.setFraction(1.0F);
                AnimationViewHelper.dispatchEnd((View) target, animationInfo);
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 3:
                ((AnimatedTransition) target).runningAnimators.add(animation);
                return;
            case 4:
                ((LifecycleCallbacks) payload).onStart();
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
