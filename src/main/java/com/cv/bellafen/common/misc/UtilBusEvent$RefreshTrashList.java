package com.cv.bellafen.common.misc;

public class UtilBusEvent$RefreshTrashList {

    /**
     * Carries no data; every instance is equivalent to any other.
     */
    public UtilBusEvent$RefreshTrashList() {
    }
}
