package com.cv.bellafen.common.misc;

/**
 * Carries no data; only the fact of the event matters.
 */
public class UtilBusEvent$RefreshDrawerMenu {

    public UtilBusEvent$RefreshDrawerMenu() {
    }
}
