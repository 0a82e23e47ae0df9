package com.cv.bellafen.common.misc;

public class UtilBusEvent$SyncErrorEvent {
    public Throwable throwable;
    public SType sType;
    public final String accountFingerprint;

    /**
     * The two-argument form leaves accountFingerprint null, so receivers must allow for it.
     */
    public UtilBusEvent$SyncErrorEvent(Throwable e, SType drive) {
        this(e, drive, null);
    }

    public UtilBusEvent$SyncErrorEvent(Throwable throwable, SType sType, String accFP) {
        this.throwable = throwable;
        this.sType = sType;
        this.accountFingerprint = accFP;
    }
}
