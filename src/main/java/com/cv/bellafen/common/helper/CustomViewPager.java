/*
 * ViewPager whose swiping can be switched off through pagingEnabled or setPagingEnabled; when it
 * is off, the pager neither handles nor intercepts touches, so pages change only from code.
 */
package com.cv.bellafen.common.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Exceptions from the base handler are swallowed and reported as unhandled.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            if (this.pagingEnabled) {
                return super.onTouchEvent(event);
            }
        } catch (Exception e) {
            return false;
        }
        return false;

    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // Returning false while disabled lets child views receive every touch.
            if (this.pagingEnabled) {
                return super.onInterceptTouchEvent(event);
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
