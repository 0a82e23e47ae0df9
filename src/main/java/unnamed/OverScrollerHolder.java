package unnamed;

import android.widget.OverScroller;

/**
 * The scroller that paces DragSelectTouchListener2's auto-scroll; created once, on the first
 * auto-scroll.
 */
public final class OverScrollerHolder {
    public OverScroller overScroller;
}
