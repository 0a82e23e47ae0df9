/*
 * RecyclerView touch listener that, while selecting is true, takes over the touch stream. As the
 * finger crosses items it reports range changes to a RangeSelectionHandler, and it scrolls the
 * list when the finger nears the top or bottom edge. onInterceptTouchEvent records the
 * RecyclerView and computes the edge zones that onTouchEvent uses. Each move calls extendSelection
 * unless an auto-scroll is running, then checks the zones: inside one it sets scrollSpeed and
 * starts an OverScroller, and autoScrollRunnable is posted on the RecyclerView. Lifting or
 * cancelling calls reset, which clears the selection state and stops scrolling.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A touch listener that extends a selection as the user drags across the list and
 * auto-scrolls the list while the finger is near its top or bottom edge.
 */

public final class RangeDragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Height in pixels of both the top and the bottom scroll zone.
     */
    public int edgeSize;
    /**
     * When set, a finger below the view keeps scrolling down at the full speed of 16.
     */
    public boolean allowDownEdge;
    /**
     * When set, a finger above the view keeps scrolling up at the full speed of 16.
     */
    public boolean allowUpEdge;
    public RangeSelectionHandler selectionListener;
    /**
     * rangeStart and rangeEnd hold the last reported range (inclusive); -1 means nothing has been
     * reported yet.
     */
    public int rangeStart;
    public int rangeEnd;
    /**
     * Anchor adapter position; while it is -1, extendSelection reports nothing.
     */
    public int startPosition;
    public RecyclerView recyclerView;

    public OverScrollerHolder scroller;

    public Runnable autoScrollRunnable;
    public int topEdgeHeight;
    /**
     * topZoneStart and bottomZoneStart bound the bottom zone: y from height minus edgeSize up to
     * height.
     */
    public int topZoneStart;
    public int bottomZoneStart;
    public boolean scrollingUp;
    public boolean scrollingDown;
    /**
     * lastX and lastY hold Float.MIN_VALUE as a sentinel when the finger is outside every scroll
     * zone.
     */
    public float lastY;
    /**
     * Signed speed: negative scrolls up, positive scrolls down, with a magnitude of at most 16.
     */
    public int scrollSpeed;
    public float lastX;
    /**
     * Last adapter position under the finger; repeated moves over the same item are ignored.
     */
    public int lastPosition;
    public boolean selecting;

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Touches are claimed only while selecting and while the adapter has items.
        boolean intercept = selecting && rv.getAdapter().getItemCount() != 0;
        if (!intercept) {
            return false;
        }
        int action = e.getActionMasked();
        // A new down clears all previous state, selecting included.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            reset();
        }
        this.recyclerView = rv;
        int height = recyclerView.getHeight();
        topEdgeHeight = edgeSize;
        // Example: height 1000 and edgeSize 100 give a top zone of y 0..100 and a bottom zone of y
        // 900..1000.
        topZoneStart = height - topEdgeHeight;
        bottomZoneStart = height;
        return true;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!selecting) {
            return;
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // Selection isn't extended here while an auto-scroll is running.
            if (!scrollingUp && !scrollingDown) {
                extendSelection(rv, e.getX(), e.getY());
            }
            int y = (int) e.getY();
            if (y >= 0 && y <= topEdgeHeight) {
                lastX = e.getX();
                lastY = e.getY();
                float zoneSize = topEdgeHeight - 0;
                float proximity = zoneSize - y;
                // The closer the finger is to the top, the faster it scrolls: with topEdgeHeight
                // 100 and y 25, proximity is 75 and speed is (int)(0.75 * 16 * -1) = -12.
                scrollSpeed = (int) (proximity / zoneSize * 16.0f * -1.0f);
                // The scroller starts only on entering the zone; later moves just update
                // scrollSpeed.
                if (!scrollingUp) {
                    scrollingUp = true;
                    startAutoScroll();
                    return;
                }
                return;
            } else if (allowUpEdge && y < 0) {
                lastX = e.getX();
                lastY = e.getY();
                scrollSpeed = -16;
                if (!scrollingUp) {
                    scrollingUp = true;
                    startAutoScroll();
                    return;
                }
                return;
            } else if (y >= topZoneStart && y <= bottomZoneStart) {
                lastX = e.getX();
                lastY = e.getY();
                float zoneSize = bottomZoneStart - topZoneStart;
                float proximity = y - topZoneStart;
                // Example: zone 900..1000 and y 950 give proximity 50, so speed is (int)(0.5 * 16)
                // = 8.
                scrollSpeed = (int) (proximity / zoneSize * 16.0f);
                if (!scrollingDown) {
                    scrollingDown = true;
                    startAutoScroll();
                    return;
                }
                return;
            } else if (allowDownEdge && y > bottomZoneStart) {
                lastX = e.getX();
                lastY = e.getY();
                scrollSpeed = 16;
                if (!scrollingDown) {
                    scrollingDown = true;
                    startAutoScroll();
                    return;
                }
                return;
            } else {
                // In the middle region, scrolling stops; the pending runnable is dropped before
                // the scroller is aborted.
                scrollingDown = false;
                scrollingUp = false;
                lastX = Float.MIN_VALUE;
                lastY = Float.MIN_VALUE;
                if (scroller != null && !scroller.overScroller.isFinished()) {
                    recyclerView.removeCallbacks(autoScrollRunnable);
                    scroller.overScroller.abortAnimation();
                    return;
                }
                return;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
            reset();
        }
    }

    public final void reset() {
        selecting = false;
        startPosition = -1;
        lastPosition = -1;
        rangeStart = -1;
        rangeEnd = -1;
        scrollingUp = false;
        scrollingDown = false;
        lastX = Float.MIN_VALUE;
        lastY = Float.MIN_VALUE;
        // The auto-scroll is stopped only if a scroller exists and is still running.
        if (scroller != null && !scroller.overScroller.isFinished()) {
            recyclerView.removeCallbacks(autoScrollRunnable);
            scroller.overScroller.abortAnimation();
        }
    }

    public final void extendSelection(RecyclerView rv, float x, float y) {
        View view = rv.findChildViewUnder(x, y);
        if (view == null) {
            return;
        }
        int position = rv.getChildAdapterPosition(view);
        // A move that stays on the same item, or lands on a view without an adapter position,
        // changes nothing.
        if (position == -1 || lastPosition == position) {
            return;
        }
        lastPosition = position;
        if (selectionListener == null || startPosition == -1 || lastPosition == -1) {
            return;
        }
        int start = Math.min(startPosition, lastPosition);
        int end = Math.max(startPosition, lastPosition);
        // The first report covers start..end, except that two adjacent positions report only the
        // lower one; for example anchor 5 with finger at 6 reports 5..5.
        if (rangeStart == -1 || rangeEnd == -1) {
            if (end - start == 1) {
                selectionListener.selectRange(start, start, true);
            } else {
                selectionListener.selectRange(start, end, true);
            }
        } else {
            // Later moves report only the difference from the previous range. Example: from 3..7
            // to 5..9, 3..4 is deselected and 8..9 is selected.
            if (start > rangeStart) {
                selectionListener.selectRange(rangeStart, start - 1, false);
            } else if (start < rangeStart) {
                selectionListener.selectRange(start, rangeStart - 1, true);
            }
            if (end > rangeEnd) {
                selectionListener.selectRange(rangeEnd + 1, end, true);
            } else if (end < rangeEnd) {
                selectionListener.selectRange(end + 1, rangeEnd, false);
            }
        }
        rangeStart = start;
        rangeEnd = end;
    }

    public final void startAutoScroll() {
        // Nothing happens before an intercept has recorded the RecyclerView.
        if (recyclerView == null) {
            return;
        }
        Context context = recyclerView.getContext();
        // The OverScroller is created once, with a linear interpolator, and reused.
        if (scroller == null) {
            OverScrollerHolder holder = new OverScrollerHolder();
            holder.overScroller = new OverScroller(context, new LinearInterpolator());
            scroller = holder;
        }
        // A scroller that is still running is left alone. Otherwise any queued runnable is removed
        // first, so only one copy is posted. A long scroll then starts from the current y (5000 px
        // over 100000 ms), and the runnable is posted for the next animation frame.
        if (scroller.overScroller.isFinished()) {
            recyclerView.removeCallbacks(autoScrollRunnable);
            OverScrollerHolder holder = scroller;
            int startY = holder.overScroller.getCurrY();
            holder.overScroller.startScroll(0, startY, 0, 5000, 100000);
            recyclerView.postOnAnimation(autoScrollRunnable);
        }
    }
}
