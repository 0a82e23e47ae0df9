package com.cv.bellafen.common.misc;

/**
 * This event is used to refresh the folder name shown in the toolbar.
 */

public class UtilBusEvent$RefreshFolderNameToolbar {

    public UtilBusEvent$RefreshFolderNameToolbar() {
    }
}
