/*
 * A vertical grid list whose column count comes from a preferred item width. That width is read
 * from the spanSize attribute, or is 68 dp when the attribute is absent. The layout manager
 * divides the available width by it at the first layout with a non-zero size. The list starts with
 * an empty adapter, a fixed size and no item animations.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;

import unnamed.EmptyAdapter;

public class SPEGridRecycler extends RecyclerView {

    public SPEGridRecycler(Context context) {
        this(context, null);
    }

    public SPEGridRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPEGridRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int spanSizePx = -1;

        // Without attributes, as with the one-argument constructor, no styled lookup is done and
        // the default width is used.
        TypedArray a = attrs != null
                ? context.getTheme().obtainStyledAttributes(attrs, R.styleable.SPEGridRecycler, 0, 0)
                : null;

        if (a != null) {
            // -1 when the attribute is absent.
            spanSizePx = a.getDimensionPixelSize(R.styleable.SPEGridRecycler_spanSize, -1);
            a.recycle();
        }

        setHasFixedSize(true);

        setAdapter(new EmptyAdapter());

        LinearLayoutManager layoutManager = new GridAutofitLayoutManager(getContext(), spanSizePx);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        setLayoutManager(layoutManager);

        // With the item animator removed, item changes are applied without animation.
        setItemAnimator(null);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
    }

    public static class GridAutofitLayoutManager extends GridLayoutManager {
        public int columnWidth;
        /**
         * True until the spans have been fitted. It is cleared after the first fit and never set
         * again by this class, so a later change of width keeps the old count.
         */
        public boolean autoFitPending = true;

        public GridAutofitLayoutManager(Context context, int preferredItemWidthPx) {
            // Start span count at 1; we will compute actual and set later
            super(context, 1);

            int px = preferredItemWidthPx;
            if (px <= 0) {
                // Default to 68dp if not provided in XML
                px = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        68f,
                        context.getResources().getDisplayMetrics()
                );
            }
            // columnWidth starts at 0, so any positive width is stored here.
            if (px > 0 && px != columnWidth) {
                columnWidth = px;
                autoFitPending = true; // width requirement changed; recompute on next layout
            }
        }

        @Override
        public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            int width = getWidth();
            int height = getHeight();

            // Fitting waits until the view has a real size, so a layout pass before measuring
            // keeps one span.
            if (autoFitPending && columnWidth > 0 && width > 0 && height > 0) {
                int totalSpace;
                if (getOrientation() == LinearLayoutManager.VERTICAL) {
                    totalSpace = width - getPaddingRight() - getPaddingLeft();
                } else {
                    totalSpace = height - getPaddingTop() - getPaddingBottom();
                }
                // There is at least one span even when the space is narrower than a column. For
                // example, 1080 px wide with no padding and 68 dp at density 3 (204 px) gives 1080
                // / 204 = 5 spans.
                int spans = Math.max(1, totalSpace / columnWidth);
                setSpanCount(spans);
                autoFitPending = false;
            }
            super.onLayoutChildren(recycler, state);
        }
    }

}
