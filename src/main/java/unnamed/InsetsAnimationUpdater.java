/*
 * Drives one window-insets animation frame by frame from a ValueAnimator. Each update stores the
 * animator's fraction on the animation and builds an insets snapshot, for the running API level,
 * starting from the target insets. It then dispatches that snapshot with the animation to the
 * view. Only inset types in typeMask move, and the start insets are read only for those types.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimation animation;
    public final InsetsSnapshot targetInsets;
    public final InsetsSnapshot startInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdater(InsetsAnimation animation, InsetsSnapshot targetInsets, InsetsSnapshot startInsets, int typeMask, View view) {
        this.animation = animation;
        this.targetInsets = targetInsets;
        this.startInsets = startInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The raw fraction is stored on the animation first. The value used below is the one the
        // animation returns from getInterpolatedFraction afterwards.
        float f = animator.getAnimatedFraction();
        InsetsAnimation animation = this.animation;
        animation.impl.setFraction(f);
        f = animation.impl.getInterpolatedFraction();
        PathInterpolator pathInterpolator = InsetsAnimationDispatcher.interpolator;
        int i = Build.VERSION.SDK_INT;
        InsetsBuilderImpl builder;
        // The branches run from the newest API level down, so each device gets the builder for the
        // highest level it meets. Every builder starts from the target insets.
        if (i >= 36) {
            builder = new InsetsBuilderApi36(this.targetInsets);
        } else if (i >= 35) {
            builder = new InsetsBuilderApi35(this.targetInsets);
        } else if (i >= 34) {
            builder = new InsetsBuilderApi34(this.targetInsets);
        } else if (i >= 31) {
            builder = new InsetsDecorator(this.targetInsets);
        } else if (i >= 30) {
            builder = new BaseInsetsWrapper(this.targetInsets);
        } else if (i >= 29) {
            builder = new InsetsBuilderApi29(this.targetInsets);
        } else {
            builder = new InsetsBuilderLegacy(this.targetInsets);
        }
        // Types in the mask are interpolated from the start insets towards the target insets; others take the target value.
        for (i = 1; i <= 512; i <<= 1) {
            if ((this.typeMask & i) == 0) {
                InsetValues target = this.targetInsets.impl.getInsets(i);
                builder.setInsets(i, target);
            } else {
                InsetValues target = this.targetInsets.impl.getInsets(i);
                InsetValues start = this.startInsets.impl.getInsets(i);
                // Each side's offset is the start-to-target difference scaled by 1 - f, plus 0.5
                // before truncation. Target bottom 300, start bottom 0 and f = 0.25 give 300*0.75
                // + 0.5 = 225.5, so 225. At f = 1, every offset is 0.
                int left = (int)((target.left - start.left) * (1.0F - f) + 0.5D);
                int top = (int)((target.top - start.top) * (1.0F - f) + 0.5D);
                int right = (int)((target.right - start.right) * (1.0F - f) + 0.5D);
                int bottom = (int)((target.bottom - start.bottom) * (1.0F - f) + 0.5D);
                builder.setInsets(i, InsetsSnapshot.insetInsets(target, left, top, right, bottom));
            }
        }
        InsetsSnapshot result = builder.build();
        InsetsAnimationDispatcher.dispatchOnProgress(this.view, result, Collections.singletonList(animation));
    }
}
