package unnamed;

import android.widget.OverScroller;

/**
 * The scroller that paces RangeDragSelectTouchListener's auto-scroll; created once, on the first
 * auto-scroll.
 */
public final class OverScrollerHolder {
    public OverScroller overScroller;
}
