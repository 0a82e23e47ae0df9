package com.cv.bellafen.common.misc;

/**
 * Holds no payload, so receivers cannot tell which note changed.
 */
public class UtilBusEvent$NoteEventForImageListFragament {


    public UtilBusEvent$NoteEventForImageListFragament() {
    }
}
