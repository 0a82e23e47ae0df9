package com.cv.bellafen.common.misc;

/**
 * Carries no details of the added cloud; receivers must look them up.
 */
public class UtilBusEvent$EventForNewCloudAdded {

    public UtilBusEvent$EventForNewCloudAdded() {
    }
}
