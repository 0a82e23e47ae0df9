package com.cv.bellafen.common.misc;

/**
 * No payload; receivers must rebuild the header from current state.
 */
public class UtilBusEvent$RefreshDrawerHeader {

    public UtilBusEvent$RefreshDrawerHeader() {
    }
}
