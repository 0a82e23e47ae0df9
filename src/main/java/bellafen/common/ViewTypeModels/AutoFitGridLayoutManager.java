/*
 * Grid layout manager that, on its first layout, sets its span count from the available size and a
 * minimum column width.
 */
package bellafen.common.ViewTypeModels;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {

    private boolean spanPending;
    private int minColumnWidth;

    protected AutoFitGridLayoutManager(int minColumnWidth) {
        super(null, 1);
        this.minColumnWidth = minColumnWidth;
        spanPending = true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The span count is computed only once, and later layouts keep it even after a size
        // change; a minimum width of zero or less skips this step, which avoids division by zero.
        if (spanPending && minColumnWidth > 0) {
            int spanCount;
            int usableSize;
            int paddingSize;
            if (q2() == RecyclerView.VERTICAL) {
                usableSize = p0() - g0();
                paddingSize = f0();
            } else {
                usableSize = X() - h0();
                paddingSize = e0();
            }
            // For example, usable 1080, padding 40 and minimum 300 give 1040 / 300 = 3 spans; a
            // result below 1 becomes 1.
            spanCount = Math.max(1, (usableSize - paddingSize) / minColumnWidth);
            g3(spanCount);
            spanPending = false;
        }
        super.onLayoutChildren(recycler, state);
    }
}
