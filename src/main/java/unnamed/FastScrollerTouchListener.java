/*
 * Touch listener for a FastScroller. Type 0 passes every event to FastScroller.handleTouch and
 * returns true to consume it. Other types make the bubble VISIBLE (0) on ACTION_DOWN (0) and
 * cancel any pending hideTimer. On any other action they set it GONE (8). They return false, so
 * the event keeps travelling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cv.docscanner.helper.FastScroller;

import java.util.Timer;

public final class FastScrollerTouchListener implements View.OnTouchListener {
    public final int type;
    public final FastScroller scroller;

    public FastScrollerTouchListener(FastScroller fastScroller, int type) {
        this.type = type;
        this.scroller = fastScroller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                FastScroller.handleTouch(this.scroller, motionEvent);
                return true;
            default:
                int handleOffset = FastScroller.handleOffset;
                FastScroller fastScroller = this.scroller;
                if (motionEvent.getAction() == 0) {
                    fastScroller.bubble.setVisibility(0);
                    Timer timer = fastScroller.hideTimer;
                    // The timer is null when no hide is pending, and then there is nothing to
                    // cancel.
                    if (timer != null) {
                        timer.cancel();
                        break;
                    }
                } else {
                    fastScroller.bubble.setVisibility(8);
                    break;
                }
                break;
        }
        return false;
    }
}
