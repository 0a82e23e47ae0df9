package com.cv.bellafen.common.misc;

/**
 * Empty event; listeners react to its type without reading data.
 */
public class UtilBusEvent$RefreshImagePreviewAdapter {


    public UtilBusEvent$RefreshImagePreviewAdapter(){

    }
}
