package com.cv.bellafen.common.misc;

public class UtilBusEvent$EventServiceError {

    /**
     * Message stored as given; null or empty text is not rejected.
     */
    public String msg;
    public UtilBusEvent$EventServiceError(String msg) {
        this.msg=msg;
    }
}
