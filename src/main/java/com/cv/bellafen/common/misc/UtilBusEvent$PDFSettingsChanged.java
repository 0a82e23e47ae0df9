package com.cv.bellafen.common.misc;

/**
 * This event is fired when the PDF export settings have changed
 */

public class UtilBusEvent$PDFSettingsChanged {


    /**
     * Carries no settings; listeners must read the changed values themselves.
     */
    public UtilBusEvent$PDFSettingsChanged() {
    }
}
