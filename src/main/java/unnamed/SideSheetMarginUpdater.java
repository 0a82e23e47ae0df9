/*
 * Animator listener that, on each frame, computes a margin between startMargin and 0 from the
 * animated fraction. It applies that margin to the held layout params through the behavior's sheet
 * edge delegate and asks the view to lay out again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetMarginUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startMargin;
    public final View view;

    public SideSheetMarginUpdater(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams layoutParams, int startMargin, View view) {
        this.behavior = behavior;
        this.layoutParams = layoutParams;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        SheetEdgeDelegate sheetEdge = this.behavior.a;
        // animate the margin from its start value down to 0
        int margin = AnimationMath.lerp(animator.getAnimatedFraction(), this.startMargin, 0);
        sheetEdge.updateMargin(layoutParams, margin);
        // Without requestLayout, the changed margin would not take effect until some other layout
        // pass.
        view.requestLayout();
    }
}
