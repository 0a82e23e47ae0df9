package com.cv.bellafen.common.misc;

/**
 * This event is fired when the default PDF export settings have changed
 */
public class UtilBusEvent$DefaultPDFSettingsChanged {


    /**
     * Holds no settings; receivers must read the new values themselves.
     */
    public UtilBusEvent$DefaultPDFSettingsChanged() {
    }
}
