/*
 * Grid layout manager that picks its column count from a target column width. setColumnWidth marks
 * the count stale, and the next onLayoutChildren divides the usable space by that width before the
 * normal grid layout runs.
 */
package com.cv.docscanner.views;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {

    private int columnWidth;
    private boolean needsUpdate = true;
    public int spanCount = 3;

    public AutoFitGridLayoutManager(Context context, int columnWidth) {
        super(context, 3);

        setColumnWidth(columnWidth);
    }

    public void setColumnWidth(int newColumnWidth) {
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            needsUpdate = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Example: 1080 px of usable space with 300 px columns gives 1080/300 = 3 spans. Math.max
        // keeps at least one span when the space is narrower than one column.
        if (needsUpdate && columnWidth>0) {
            int width;
            // Spans run across the scrolling axis. Vertical grids measure width minus horizontal
            // padding, and horizontal grids measure height minus vertical padding.
            if (this.getOrientation() == VERTICAL) {
                width = this.getWidth()-this.getPaddingRight()-this.getPaddingLeft(); //width
            } else {
                width = this.getHeight()-this.getPaddingTop()-this.getPaddingBottom(); //height
            }
            spanCount = Math.max(1, width/columnWidth);
            this.setSpanCount(spanCount);
            needsUpdate = false;
        }

        super.onLayoutChildren(recycler, state);
    }
}
