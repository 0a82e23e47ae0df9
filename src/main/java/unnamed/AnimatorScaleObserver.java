/*
 * Keeps a ScaleOwner and an optional duration-scale listener. unregisterListener removes that
 * listener from ValueAnimator, clears the field and returns the removal result.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorScaleObserver {
    public final ScaleOwner owner;
    public ScaleChangeListener listener;

    public AnimatorScaleObserver(ScaleOwner owner) {
        this.owner = owner;
    }

    public final boolean unregisterListener() {
        boolean result = ValueAnimator.unregisterDurationScaleChangeListener(this.listener);
        this.listener = null;
        return result;
    }
}
