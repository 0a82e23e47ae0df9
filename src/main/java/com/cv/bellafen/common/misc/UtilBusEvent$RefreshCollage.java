package com.cv.bellafen.common.misc;

/**
 * Has no fields; receivers respond to the event type alone.
 */
public class UtilBusEvent$RefreshCollage {

    public UtilBusEvent$RefreshCollage() {
    }
}
