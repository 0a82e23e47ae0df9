/*
 * One Handler type serves two roles, fixed at construction. Mode 0 relays dialog messages: it
 * either calls a button listener or dismisses a dialog. Mode 1 drives a self-repeating auto-scroll
 * of a pager. In mode 1, each message 0 moves the pager one page forward and then schedules the
 * next message 0 on the pager's scrollHandler after pager.interval milliseconds. The loop
 * therefore continues until that message is removed or the pager has been garbage collected.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.cv.bellafen.common.ViewTypeModels.AutoScrollViewPager;

import java.lang.ref.WeakReference;

/**
 * Mode 0 dispatches dialog button messages; mode 1 advances an {@link AutoScrollViewPager} on a timer.
 */
public final class AutoScrollHandler extends Handler {
    /**
     * Held weakly so that a pending scroll message does not keep the pager alive. In mode 0 the
     * referent is cast to DialogInterface and passed to the button listener as its dialog.
     */
    public WeakReference pagerRef;
    public final int mode;

    @Override
    public final void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                switch (msg.what) {
                    // -3, -2 and -1 are the DialogInterface button constants for neutral, negative
                    // and positive, so the listener in obj receives the button that was pressed as
                    // which.
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) pagerRef.get(), msg.what);
                        break;
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                        break;
                }
                break;
            default:
                super.handleMessage(msg);
                if (msg.what == 0) {
                    AutoScrollViewPager pager = (AutoScrollViewPager) pagerRef.get();
                    if (pager != null) {
                        androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
                        int currentItem = pager.getCurrentItem();
                        if (adapter != null) {
                            int pageCount = adapter.getCount();
                            if (pageCount > 1) {
                                // Example with 3 pages: item 0 goes to 1. Item 2 gives 3, which
                                // equals pageCount, so it wraps to 0 when cycle is set and
                                // otherwise stays on 2.
                                int nextItem = currentItem + 1;
                                // Moving past either end wraps only when cycle is set; otherwise
                                // the pager stays where it is.
                                if (nextItem < 0) {
                                    if (pager.cycle) {
                                        pager.setCurrentItem(pageCount - 1);
                                    }
                                } else if (nextItem == pageCount) {
                                    if (pager.cycle) {
                                        pager.setCurrentItem(0);
                                    }
                                } else {
                                    pager.setCurrentItem(nextItem);
                                }
                            }
                        }
                        // Reschedule the next auto-scroll step
                        long interval = pager.interval;
                        Handler handler = pager.scrollHandler;
                        // Removing any queued message 0 first leaves exactly one tick pending, so
                        // extra triggers do not stack timers. This step is also reached when the
                        // pager has fewer than two pages, so the timer keeps running.
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, interval);
                    }
                }
                break;
        }
    }

    public AutoScrollHandler() {
        this.mode = 0;
    }

    public AutoScrollHandler(AutoScrollViewPager pager) {
        super();
        this.mode = 1;
        this.pagerRef = new WeakReference(pager);
    }
}
