package com.cv.bellafen.common.misc;

/**
 * this  event is used when folder name is changed
 */

public class UtilBusEvent$RefreshFolderName {
    /**
     * Carries neither the old nor the new name; receivers must look it up.
     */
    public UtilBusEvent$RefreshFolderName() {

    }
}
