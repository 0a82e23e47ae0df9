package com.cv.bellafen.common.misc;

/**
 * This event is fired if this app's sync version is incompatible and sync can no longer operate
 */

public class UtilBusEvent$SyncOldAppIncompatibleWarningEvent {


    /**
     * Has no fields; the event type alone signals the incompatibility.
     */
    public UtilBusEvent$SyncOldAppIncompatibleWarningEvent() {
    }
}
