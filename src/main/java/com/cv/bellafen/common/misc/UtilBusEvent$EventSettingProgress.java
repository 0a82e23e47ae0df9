package com.cv.bellafen.common.misc;

/**
 * Empty event; only receipt of this type matters to listeners.
 */
public class UtilBusEvent$EventSettingProgress {

    public UtilBusEvent$EventSettingProgress() {

    }
}
