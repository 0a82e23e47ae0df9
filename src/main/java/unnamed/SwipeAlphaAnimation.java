/*
 * Animation that fades the alpha of a SwipeRefreshLayout's z in a straight line from startAlpha to
 * endAlpha.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAlphaAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int startAlpha;
    public final int endAlpha;

    public SwipeAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int start, int end) {
        layout = swipeRefreshLayout;
        startAlpha = start;
        endAlpha = end;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Alpha is the start plus the elapsed share of the change, truncated: 76 to 255 at time
        // 0.5 gives 89.5 + 76 = 165.
        layout.z.setAlpha((int) ((endAlpha - startAlpha) * interpolatedTime + startAlpha));
    }
}
