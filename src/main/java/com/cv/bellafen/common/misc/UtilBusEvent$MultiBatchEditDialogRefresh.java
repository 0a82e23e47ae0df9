package com.cv.bellafen.common.misc;

public class UtilBusEvent$MultiBatchEditDialogRefresh {

    /**
     * Position stored as given; no bounds check against any list size.
     */
    public int imagePosition;

    public UtilBusEvent$MultiBatchEditDialogRefresh(int imagePosition) {
        this.imagePosition = imagePosition;
    }
}
