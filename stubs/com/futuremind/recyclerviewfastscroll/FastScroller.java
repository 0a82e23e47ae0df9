package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for com.futuremind.recyclerviewfastscroll.FastScroller (jcenter only; no registry serves
 * it). Used by ImageActivity's and NewGalleryActivity's R.id.fastscroll, SyncStatusCallback: a vertical
 * strip beside a RecyclerView with a handle that follows the list's scroll position; dragging or
 * tapping the strip scrolls the list to the matching item.
 */
public class FastScroller extends FrameLayout {
    private final View handle;
    private RecyclerView recyclerView;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (!dragging) {
                updateHandle();
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        handle = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.GRAY);
        shape.setCornerRadius(4 * density);
        handle.setBackground(shape);
        addView(handle, new LayoutParams((int) (8 * density), (int) (48 * density)));
    }

    /** Attaches the scroller to the list it moves; a list replaces any earlier one. */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
        post(this::updateHandle);
    }

    /** Re-places the handle after the list's content changed (NewGalleryActivity). */
    public void refresh() {
        post(this::updateHandle);
    }

    /** Places the handle at the list's scroll fraction; hides it when the list does not scroll. */
    private void updateHandle() {
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        if (range <= 0) {
            handle.setVisibility(INVISIBLE);
            return;
        }
        handle.setVisibility(VISIBLE);
        float fraction = recyclerView.computeVerticalScrollOffset() / (float) range;
        setHandleFraction(fraction);
    }

    private void setHandleFraction(float fraction) {
        float travel = getHeight() - handle.getHeight();
        handle.setY(Math.max(0f, Math.min(travel, fraction * travel)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            dragging = true;
            float travel = Math.max(1f, getHeight() - handle.getHeight());
            float fraction = Math.max(0f, Math.min(1f, (event.getY() - handle.getHeight() / 2f) / travel));
            setHandleFraction(fraction);
            int count = recyclerView.getAdapter().getItemCount();
            if (count > 0) {
                recyclerView.scrollToPosition(Math.min(count - 1, (int) (fraction * count)));
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            updateHandle();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
