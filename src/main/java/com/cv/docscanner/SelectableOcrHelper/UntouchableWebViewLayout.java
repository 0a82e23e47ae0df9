/*
 * A WebView that ignores touches until made touchable and never scrolls itself. scrollTo and
 * computeScroll do nothing, and overScrollBy reports no overscroll.
 */
package com.cv.docscanner.SelectableOcrHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class UntouchableWebViewLayout extends WebView {
    /**
     * Starts false; the owner sets it true to let touches reach the page.
     */
    public boolean touchable = false;

    public UntouchableWebViewLayout(Context context) {
        super(context);
    }

    public UntouchableWebViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchableWebViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void scrollTo(int x, int y) {

    }

    @Override
    public final void computeScroll() {

    }

    @Override
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While untouchable, it intercepts events aimed at child views.
        return !touchable;//intercept touches unless the webview is touchable
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (touchable) {
            // Only when touchable does the WebView handle the event; otherwise returning false
            // lets the event go to views beneath.
            return super.onTouchEvent(ev);
        }
        //if false not passes the touch Event
        return false;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

}
