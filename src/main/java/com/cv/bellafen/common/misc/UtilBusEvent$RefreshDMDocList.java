package com.cv.bellafen.common.misc;

/**
 * Pure signal event; every instance carries the same, empty, information.
 */
public class UtilBusEvent$RefreshDMDocList {

         public UtilBusEvent$RefreshDMDocList() {

    }

}
