/*
 * RecyclerView that sets itself up with a GridItemAdapter and a grid layout manager whose column
 * count follows a minimum column width from the layout attributes. GridAutofitLayoutManager stores
 * that width and, when it changes, recomputes the count once on the next layout pass before
 * handing the pass to GridLayoutManager.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.cv.docscanner.AppStyleables;
import com.cv.docscanner.adapters.GridItemAdapter;

public class SPEGridRecycler extends RecyclerView {
    public SPEGridRecycler(Context context) {
        this(context, null);
    }

    public SPEGridRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPEGridRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, or when index 0 is not set, the width stays -1 and the manager falls
        // back to its default.
        TypedArray styledAttributes = attrs != null ? context.getTheme().obtainStyledAttributes(attrs, AppStyleables.Attrs.SPEGridRecycler, 0, 0) : null;
        int minColumnWidth = -1;
        if (styledAttributes != null) {
            minColumnWidth = styledAttributes.getDimensionPixelSize(0, -1);
            styledAttributes.recycle();
        }

        setHasFixedSize(true);
        GridItemAdapter gridItemAdapter = new GridItemAdapter();
        setAdapter(gridItemAdapter);
        GridAutofitLayoutManager layoutManager = new GridAutofitLayoutManager(getContext(), minColumnWidth);
        layoutManager.b(LinearLayoutManager.VERTICAL);
        this.setLayoutManager(layoutManager);
        // Item change animations are disabled.
        setItemAnimator(null);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    public class GridAutofitLayoutManager extends GridLayoutManager {
        private int columnWidth;
        /**
         * Starts true so that the first layout pass computes the count.
         */
        private boolean needsRelayout = true;

        public GridAutofitLayoutManager(Context context, int columnWidth) {
            super(context, 1);
            setColumnWidth(resolveColumnWidth(context, columnWidth));
        }

        public void setColumnWidth(int newColumnWidth) {
            // Non-positive or unchanged widths are ignored, so no needless recount is triggered.
            if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
                columnWidth = newColumnWidth;
                needsRelayout = true;
            }
        }

        // Falls back to 68dp when no positive width was given.
        private int resolveColumnWidth(Context context, int minColumnWidth) {
            // At density 3 the fallback is 68 * 3 = 204 px.
            return minColumnWidth <= 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68F, context.getResources().getDisplayMetrics()) : minColumnWidth;
        }

        @Override
        public void c(Recycler recycler, State state) {
            int width = z();
            int height = A();
            // The recount is skipped until both values read above are positive, which leaves
            // needsRelayout set for a later pass.
            if (needsRelayout && columnWidth > 0 && width > 0 && height > 0) {
                int totalSpace;

                if (g() == VERTICAL) {
                    totalSpace = width - D() - B();
                } else {
                    totalSpace = height - C() - E();
                }

                // Example: a total space of 700 with a column width of 204 gives 3, while a space
                // of 150 gives 0, raised to 1 so there is always at least one column.
                a(Math.max(1, totalSpace / columnWidth));
                needsRelayout = false;
            }

            super.c(recycler, state);
        }
    }
}
