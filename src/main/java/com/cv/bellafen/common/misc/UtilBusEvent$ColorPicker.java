package com.cv.bellafen.common.misc;

public class UtilBusEvent$ColorPicker {
    /**
     * Stored as given; no range or validity check is made here.
     */
    public int colorPickerCode;


    public UtilBusEvent$ColorPicker(int colorPickerCode) {
        this.colorPickerCode = colorPickerCode;
    }
}
