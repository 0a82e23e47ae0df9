package unnamed

import androidx.core.view.ViewCompat

/**
 * Kind 24: the auto-scroll step of the picker's drag selection (RangeDragSelectTouchListener's
 * autoScrollRunnable, posted by its startAutoScroll). While the listener's scroller runs, each frame
 * scrolls the list by the listener's scrollSpeed, extends the selection to the item now under the
 * last touch point, and posts itself again.
 */
class FlingRunnable(val listener: RangeDragSelectTouchListener, val kind: Int) : Runnable {
    override fun run() {
        val scroller = listener.scroller ?: return
        val recyclerView = listener.recyclerView ?: return
        if (scroller.overScroller.computeScrollOffset()) {
            recyclerView.scrollBy(0, listener.scrollSpeed)
            if (listener.lastX != Float.MIN_VALUE && listener.lastY != Float.MIN_VALUE) {
                listener.extendSelection(recyclerView, listener.lastX, listener.lastY)
            }
            ViewCompat.postOnAnimation(recyclerView, this)
        }
    }
}
