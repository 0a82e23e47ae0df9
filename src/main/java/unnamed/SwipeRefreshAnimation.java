/*
 * Drives a SwipeRefreshLayout's spinner animation, choosing in applyTransformation one of four
 * behaviours by the mode given at construction; f is the interpolated time, running from 0 to 1.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final int mode;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, int mode) {
        super();
        this.mode = mode;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        int i = this.mode;
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        switch (i) {
            // Modes 0 and 1 run the animation progress up or down with f.
            case 0:
                swipeRefreshLayout.setAnimationProgress(f);
                break;
            case 1:
                swipeRefreshLayout.setAnimationProgress(1.0f - f);
                break;
            case 2:
                // Moves from v toward x minus |w|: with v 100, target 40 and f 0.5 the wanted top
                // is 70, and subtracting t's current top gives the amount passed on.
                int target = swipeRefreshLayout.x - Math.abs(swipeRefreshLayout.w);
                int start = swipeRefreshLayout.v;
                swipeRefreshLayout.setTargetOffsetTopAndBottom((start + ((int) ((target - start) * f))) - swipeRefreshLayout.t.getTop());
                ProgressSpinnerDrawable drawable = swipeRefreshLayout.z;
                float f2 = 1.0f - f;
                // The ring shrinks as f grows; its scale is written only when it changes, but the
                // drawable is redrawn on every frame.
                if (f2 != drawable.ring.scale) {
                    drawable.ring.scale = f2;
                }
                drawable.invalidateSelf();
                break;
            default:
                swipeRefreshLayout.k(f);
                break;
        }
    }
}
