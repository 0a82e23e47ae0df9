/*
 * A ViewPager that holds an AutoScrollHandler and, when stopScrollWhenTouch is set, removes the
 * handler's pending message 0 on touch down and reposts it after interval milliseconds on release.
 * Down, and up or cancel, are also forwarded to an optional TouchUpDownListener, and the pager
 * then handles the event as usual.
 */
package com.cv.bellafen.common.ViewTypeModels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.AutoScrollHandler;
import unnamed.TouchUpDownListener;

public class AutoScrollViewPager extends ViewPager {
    public TouchUpDownListener touchListener;
    /**
     * Delay in milliseconds passed to sendEmptyMessageDelayed when a touch ends.
     */
    public long interval = 3000;
    public boolean cycle = true;
    public boolean stopScrollWhenTouch = true;
    public boolean autoScrollPaused = false;
    public boolean resumePending = false;
    /**
     * Handler for auto scroll
     */
    public final AutoScrollHandler scrollHandler = new AutoScrollHandler(this);

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getInterval() {
            return interval;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Pause auto scroll on touch and restart it after release
        if (this.stopScrollWhenTouch) {
            // Only a down while autoScrollPaused is true takes this branch; it turns the flag off
            // and sets resumePending so that the matching release knows to repost.
            if ((action == MotionEvent.ACTION_DOWN) && autoScrollPaused) {
                resumePending = true;
                autoScrollPaused = false;
                scrollHandler.removeMessages(0);
            } else if (((event.getAction() == MotionEvent.ACTION_UP) ||
                    (event.getAction() == MotionEvent.ACTION_CANCEL)) &&
                    resumePending) {
                autoScrollPaused = true;
                scrollHandler.removeMessages(0);
                // Removing first keeps at most one message 0 queued from this path, so repeated
                // releases don't stack delays.
                scrollHandler.sendEmptyMessageDelayed(0, interval);
            }
        }

        // The listener calls run whether or not stopScrollWhenTouch is set.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
           if(touchListener!=null){
               touchListener.onTouch();
           }
        } else if ((event.getAction() == MotionEvent.ACTION_UP) ||
                (event.getAction() == MotionEvent.ACTION_CANCEL)) {
            if(touchListener!=null){
                touchListener.onCancel();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnTouchUpDownListener(TouchUpDownListener listener){
        this.touchListener = listener;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }
}
