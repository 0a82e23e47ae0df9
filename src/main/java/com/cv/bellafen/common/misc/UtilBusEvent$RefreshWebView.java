package com.cv.bellafen.common.misc;

public class UtilBusEvent$RefreshWebView {

    /**
     * Empty event; receivers act on its type alone.
     */
    public UtilBusEvent$RefreshWebView() {
    }
}
