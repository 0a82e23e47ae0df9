package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends CropController's fit animation: unless it was cancelled, the target matrix (scale, source
 * and target points of the last fitToRect) is applied for good, which posts TransformChangedEvent.
 */
public final class FitAnimatorListener extends AnimatorListenerAdapter {
    public final CropController controller;
    public boolean cancelled;
    public float scale;
    public float[] source;
    public float[] target;

    public FitAnimatorListener(CropController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            this.controller.applyMatrix(this.scale, this.source, this.target);
        }
    }
}
