package com.cv.bellafen.cloudsystem.sync;

/**
 * Package-private, so only code in the sync package can use these triggers.
 */
enum CloudSyncWorkManager$Trigger {
    MANUAL, APP_OPEN, LOCAL_CHANGE, FOLLOW_UP, EDIT_RESUME, FOREGROUND_RETRY
}
