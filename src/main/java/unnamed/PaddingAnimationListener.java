/*
 * Animator listener that sets a RecyclerView's top padding to the animator's current value on each
 * frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class PaddingAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecyclerView recyclerView;
    public final ValueAnimator animator;

    public final int left;

    public final int right;

    public final int bottom;

    public PaddingAnimationListener(RecyclerView recyclerView, ValueAnimator valueAnimator) {
        this.recyclerView = recyclerView;
        this.animator = valueAnimator;
        this.left = recyclerView.getPaddingLeft();
        this.right = recyclerView.getPaddingRight();
        // These sides are captured once here, so any change to left, right or bottom padding
        // during the animation is overwritten on the next frame.
        this.bottom = recyclerView.getPaddingBottom();
    }

    // Animates only the top padding; the other sides keep their initial values.
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Reads the stored animator, not the argument, and expects an Integer as from
        // ValueAnimator.ofInt. A frame value of 24 gives setPadding(left, 24, right, bottom).
        Object animatedValue = this.animator.getAnimatedValue();
        int intValue = ((Integer) animatedValue).intValue();
        RecyclerView recyclerView = this.recyclerView;
        int right = this.right;
        int bottom = this.bottom;
        recyclerView.setPadding(this.left, intValue, right, bottom);
    }
}
