package com.cv.bellafen.common.misc;

/**
 * Carries no progress value; receivers must query the current state themselves.
 */
public class UtilBusEvent$OcrProgressUI {

    public UtilBusEvent$OcrProgressUI() {
    }
}
