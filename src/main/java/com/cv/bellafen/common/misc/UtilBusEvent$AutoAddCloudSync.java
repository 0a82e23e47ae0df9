package com.cv.bellafen.common.misc;

/**
 * Marker event with no payload; only its type is meaningful.
 */
public class UtilBusEvent$AutoAddCloudSync {


    public UtilBusEvent$AutoAddCloudSync() {
    }
}
