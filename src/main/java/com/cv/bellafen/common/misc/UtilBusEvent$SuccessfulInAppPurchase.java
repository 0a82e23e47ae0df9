package com.cv.bellafen.common.misc;

public class UtilBusEvent$SuccessfulInAppPurchase {

    /**
     * Carries no purchase details; receivers must query the purchase state themselves.
     */
    public UtilBusEvent$SuccessfulInAppPurchase(){

    }
}
