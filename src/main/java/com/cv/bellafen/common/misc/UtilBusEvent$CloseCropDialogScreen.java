package com.cv.bellafen.common.misc;

/**
 * Has no fields, so every instance is interchangeable with any other.
 */
public class UtilBusEvent$CloseCropDialogScreen {

    public UtilBusEvent$CloseCropDialogScreen() {
    }
}
