package com.cv.bellafen.common.misc;

public class UtilBusEvent$RefreshMainList {
    /**
     * Stays false unless fullRefresh() is called; that call returns this same instance so it can
     * chain onto construction.
     */
    public boolean fullRefresh = false;

    public UtilBusEvent$RefreshMainList() {
    }

    /**
     * Marks this event as a full refresh.
     * @return this, with fullRefresh set to true
     */
    public UtilBusEvent.RefreshMainList fullRefresh() {
        fullRefresh = true;
        return this;
    }
}
