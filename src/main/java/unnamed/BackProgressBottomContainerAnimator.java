/*
 * Shrinks a view anchored at its bottom edge as back-gesture progress rises, and builds an
 * animator that returns it to full size on cancel. updateProgress reads the view and interpolator
 * inherited from BackAnimationHelper, turns two fixed pixel distances into scale fractions of the
 * current size, and scales the container. Children are scaled vertically against the container so
 * their content is not squashed twice. createCancelAnimator resets the same scale properties to 1.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

public final class BackProgressBottomContainerAnimator extends BackAnimationHelper {
    /**
     * Pixels the width may lose at full progress; read once from resources, so it stays fixed
     * while the view's size changes.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BackProgressBottomContainerAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createCancelAnimator() {
        View view = this.view;
        AnimatorSet animatorSet = new AnimatorSet();
        // The container's X and Y scale and each child's Y scale are reset, which matches exactly
        // the properties updateProgress changes.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0F}), ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0F}));
         int i;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;

            // Children are collected when the animator is built; a child added later is not reset
            // by it.
            for(i = 0; i < viewGroup.getChildCount(); ++i) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, new float[]{1.0F}));
            }
        }

        animatorSet.setInterpolator(new BackInterpolator(1));
        return animatorSet;
    }

    public final void updateProgress(float progress) {
       float interpolatedProgress = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float viewWidth = (float)view.getWidth();
        float viewHeight = (float)view.getHeight();
        // A view that has not been laid out reports zero size; dividing by it would give an
        // infinite fraction, so nothing is changed.
        if (viewWidth <= 0.0F || viewHeight <= 0.0F) {
            return;
        }

        // The fraction is the end value passed to lerp; for example a 48px distance on a
        // 480px-wide view gives 0.1, so scaleX can drop to 0.9 at full progress.
        float maxScaleXFraction = this.maxScaleXDistance / viewWidth;
        float maxScaleYFraction = this.maxScaleYDistance / viewHeight;
       float scaleXReduction = Interpolation.lerp(0.0F, maxScaleXFraction, interpolatedProgress);
      float scaleYReduction = Interpolation.lerp(0.0F, maxScaleYFraction, interpolatedProgress);
       float progressX = 1.0F - scaleXReduction;
        float progressY = 1.0F - scaleYReduction;
        if (!Float.isNaN(progressX) && !Float.isNaN(progressY)) {
            view.setScaleX(progressX);
            // Pivot at the bottom edge keeps that edge in place while the height shrinks.
            view.setPivotY(viewHeight);
            view.setScaleY(progressY);
            if (view instanceof ViewGroup) {
               ViewGroup viewGroup = (ViewGroup)view;

                for(int i = 0; i < viewGroup.getChildCount(); ++i) {
                    View child = viewGroup.getChildAt(i);
                    // Minus the child's top, in the child's coordinates, is the container's top
                    // edge, so every child scales about the same line.
                    float childInverse = (float)(-child.getTop());
                    child.setPivotY(childInverse);
                    // children are counter-scaled so they keep the container's horizontal proportions
                    float childScaleY = progressY != 0.0F ? progressX / progressY : 1.0F;

                    // For example scaleX 0.9 and scaleY 0.95 give a child scale of about 0.947.
                    child.setScaleY(childScaleY);
                }
            }

        }
    }
}
