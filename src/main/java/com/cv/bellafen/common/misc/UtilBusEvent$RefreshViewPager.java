package com.cv.bellafen.common.misc;

public class UtilBusEvent$RefreshViewPager {

    /**
     * The no-argument constructor keeps these defaults of -1 and false.
     */
    public int updatePosition = -1;
    public boolean smooth = false;

    public UtilBusEvent$RefreshViewPager() {

    }

    public UtilBusEvent$RefreshViewPager(int updatePosition, boolean smooth) {
        this.updatePosition = updatePosition;
        this.smooth = smooth;

    }
}
