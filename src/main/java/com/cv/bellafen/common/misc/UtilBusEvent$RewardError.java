package com.cv.bellafen.common.misc;

public class UtilBusEvent$RewardError {

    /**
     * Holds no error information, unlike the other error events here.
     */
    public UtilBusEvent$RewardError() {
    }
}
