package com.cv.bellafen.cloudsystem.sync;

/**
 * Holds the nested types of CloudSyncWorkManager.
 */
public final class CloudSyncWorkManager {

/**
 * Package-private, so only code in the sync package can use these triggers.
 */
enum Trigger {
    MANUAL, APP_OPEN, LOCAL_CHANGE, FOLLOW_UP, EDIT_RESUME, FOREGROUND_RETRY
}
}
