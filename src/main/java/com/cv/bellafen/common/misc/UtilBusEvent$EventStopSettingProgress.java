package com.cv.bellafen.common.misc;

/**
 * Carries no data; any instance is equivalent to any other one.
 */
public class UtilBusEvent$EventStopSettingProgress {


    public UtilBusEvent$EventStopSettingProgress() {
    }
}
