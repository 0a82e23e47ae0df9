package com.cv.bellafen.common.misc;

/**
 * Sent when auto-upload fails for the given storage type.
 */
public class UtilBusEvent$AutoUploadErrorEvent {
    public Throwable throwable;
    public SType sType;
    /**
     * Both arguments are stored as given; neither is checked for null.
     */
    public UtilBusEvent$AutoUploadErrorEvent(Throwable throwable,SType sType) {
        this.throwable=throwable;
        this.sType=sType;
    }
}
