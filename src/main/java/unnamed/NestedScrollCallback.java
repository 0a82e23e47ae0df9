/*
 * Extends NestedScrollCallbacks with a dispatchNestedScroll variant that also receives an int[]
 * consumed argument.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback extends NestedScrollCallbacks {
    void dispatchNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
