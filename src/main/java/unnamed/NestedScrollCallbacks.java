/*
 * Nested-scroll callbacks that each take a type argument; the consumed array in onNestedPreScroll
 * is an output parameter, and only onStartNestedScroll returns a result.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
    void onStopNestedScroll(int type, View target);

    void onNestedScrollAccepted(View target, View scrolledView, int scrollAxes, int type);

    void onNestedPreScroll(View target, int dxConsumed, int dyConsumed, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);
}
