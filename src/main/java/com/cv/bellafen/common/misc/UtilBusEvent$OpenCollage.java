package com.cv.bellafen.common.misc;

/**
 * Marker event with no fields; any instance serves the same purpose.
 */
public class UtilBusEvent$OpenCollage {

    public UtilBusEvent$OpenCollage() {
    }
}
