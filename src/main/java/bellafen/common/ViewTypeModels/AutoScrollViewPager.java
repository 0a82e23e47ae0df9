/*
 * View pager that advances one page every interval milliseconds through a Handler message loop,
 * and can wrap from the last page back to the first. startAutoScroll queues a delayed message, and
 * PagerHandler handles it by calling scrollToNext and queueing the next one until stopAutoScroll
 * removes it. dispatchTouchEvent pauses scrolling when a touch begins and resumes it on release.
 * It also reports down and up events to an optional TouchListener.
 */
package bellafen.common.ViewTypeModels;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class AutoScrollViewPager extends ViewPager {

    /**
     * Delay between automatic page changes, in milliseconds; a new value applies from the next
     * scheduled message.
     */
    private long interval = 3000L;
    /**
     * When false, page changes stop at the last page, although messages keep being scheduled.
     */
    private boolean cycle = true;
    private boolean stopOnTouch = true;
    private boolean autoScrolling = false;
    /**
     * Set only when a touch interrupted active scrolling, so a release resumes scrolling only if
     * it had been running.
     */
    private boolean pausedByTouch = false;

    private Handler handler;
    TouchListener touchListener;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    private void initHandler() {
        handler = new PagerHandler(this);
    }

    private void scheduleNext(long delayMs) {
        // Clearing first keeps at most one pending scroll message, so repeated starts do not stack
        // extra page changes.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delayMs);
    }

    public void scrollToNext() {
        PagerAdapter adapter = getAdapter();
        int currentPosition = getCurrentItem();
        if (adapter == null) {
            return;
        }
        int total = adapter.getCount();
        // An empty or single-page adapter never moves.
        if (total <= 1) {
            return;
        }

        int nextPosition = currentPosition + 1;
        if (nextPosition < 0) {
            if (cycle) {
                O(total - 1, true);
            }
        } else if (nextPosition == total) {
            if (cycle) {
                O(0, true);
            }
        } else {
            O(nextPosition, true);
        }
    }

    public void startAutoScroll() {
        autoScrolling = true;
        scheduleNext(interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeMessages(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();

        if (stopOnTouch) {
            if (action == MotionEvent.ACTION_DOWN && autoScrolling) {
                pausedByTouch = true;
                stopAutoScroll();
            } else if (ev.getAction() == MotionEvent.ACTION_UP
                    || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // The flag is cleared on release, so only the release that ends the pausing touch
                // restarts scrolling.
                if (pausedByTouch) {
                    pausedByTouch = false;
                    startAutoScroll();
                }
            }
        }

        // Listener callbacks fire whatever stopOnTouch is set to, and the event is always passed
        // on so the pager still handles swipes.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchListener != null) {
                touchListener.onTouch();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (touchListener != null) {
                touchListener.onCancel();
            }
        }

        return super.dispatchTouchEvent(ev);
    }


    public long getInterval() {
        return interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnTouchUpDownListener(TouchListener touchEvent) {
        this.touchListener = touchEvent;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopOnTouch = stopScrollWhenTouch;
    }

    public interface TouchListener {

        void onTouch();

        void onCancel();
    }

    private static class PagerHandler extends Handler {
        /**
         * Weak reference so that queued messages do not keep a discarded pager alive; a cleared
         * reference ends the loop.
         */
        private final WeakReference<AutoScrollViewPager> pagerRef;

        public PagerHandler(AutoScrollViewPager autoScrollViewPager) {
            pagerRef = new WeakReference<>(autoScrollViewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //auto scrolling
            if (msg.what == 0) {
                AutoScrollViewPager viewPager = pagerRef.get();
                if (viewPager == null) {
                    return;
                }
                viewPager.scrollToNext();
                viewPager.scheduleNext(viewPager.interval);
            }

        }
    }

}
