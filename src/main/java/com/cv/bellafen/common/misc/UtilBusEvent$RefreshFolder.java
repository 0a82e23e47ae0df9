package com.cv.bellafen.common.misc;

/**
 * Holds no folder reference; receivers cannot tell which folder changed.
 */
public class UtilBusEvent$RefreshFolder {

    public UtilBusEvent$RefreshFolder() {
    }
}
