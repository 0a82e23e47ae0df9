package com.cv.bellafen.common.misc;

public class UtilBusEvent$refreshAd {

    /**
     * Empty event; listeners respond to its type without any payload.
     */
    public UtilBusEvent$refreshAd() {
    }
}
