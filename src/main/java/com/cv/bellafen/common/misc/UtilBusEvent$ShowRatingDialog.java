package com.cv.bellafen.common.misc;

public class UtilBusEvent$ShowRatingDialog {

    /**
     * Marker event with no fields; every instance is interchangeable.
     */
    public UtilBusEvent$ShowRatingDialog() {
    }
}
