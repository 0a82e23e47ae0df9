package com.cv.bellafen.common.misc;

/**
 * Pure signal with no payload; the class type carries the meaning.
 */
public class UtilBusEvent$EventForDefaultCloud {

    public UtilBusEvent$EventForDefaultCloud() {
    }
}
