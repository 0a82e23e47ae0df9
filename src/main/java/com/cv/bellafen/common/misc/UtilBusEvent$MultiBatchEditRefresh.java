package com.cv.bellafen.common.misc;

public class UtilBusEvent$MultiBatchEditRefresh {


    /**
     * Marker event without fields; its type alone tells receivers what happened.
     */
    public UtilBusEvent$MultiBatchEditRefresh() {
    }
}
