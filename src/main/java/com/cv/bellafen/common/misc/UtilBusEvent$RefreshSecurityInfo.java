package com.cv.bellafen.common.misc;

/**
 * No payload; receivers must read the current security state themselves.
 */
public class UtilBusEvent$RefreshSecurityInfo {

    public UtilBusEvent$RefreshSecurityInfo(){

    }
}
