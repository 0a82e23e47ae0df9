package com.cv.bellafen.common.misc;

/**
 * Marker event with no fields, so every instance is interchangeable.
 */
public class UtilBusEvent$RefreshFavouriteList {

    public UtilBusEvent$RefreshFavouriteList(){

    }


}
