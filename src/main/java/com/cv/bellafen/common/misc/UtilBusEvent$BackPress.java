package com.cv.bellafen.common.misc;

/**
 * Empty event; receivers react to its type without reading any data.
 */
public class UtilBusEvent$BackPress {

    public UtilBusEvent$BackPress() {
    }
}
