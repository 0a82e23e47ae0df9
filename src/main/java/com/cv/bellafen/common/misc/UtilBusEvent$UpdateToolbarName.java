package com.cv.bellafen.common.misc;

public class UtilBusEvent$UpdateToolbarName {
    public String name;

    /**
     * Name stored as given; null or empty text is passed through.
     */
    public UtilBusEvent$UpdateToolbarName(String name) {
        this.name = name;
    }
}
