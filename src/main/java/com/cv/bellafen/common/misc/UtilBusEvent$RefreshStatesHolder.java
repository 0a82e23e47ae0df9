package com.cv.bellafen.common.misc;

public class UtilBusEvent$RefreshStatesHolder {
    /**
     * Id stored as given; no check that it refers to anything.
     */
    public long id;

    public UtilBusEvent$RefreshStatesHolder(long id) {
        this.id = id;
    }
}
