package com.cv.bellafen.common.misc;

public class UtilBusEvent$RewardComplete {

    /**
     * Carries no reward details; only the event type is signalled.
     */
    public UtilBusEvent$RewardComplete() {
    }
}
