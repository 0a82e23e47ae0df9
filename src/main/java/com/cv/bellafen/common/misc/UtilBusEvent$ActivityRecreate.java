package com.cv.bellafen.common.misc;

/**
 * Carries no fields; receivers act on the event type alone.
 */
public class UtilBusEvent$ActivityRecreate {


    public UtilBusEvent$ActivityRecreate() {
    }
}
