package com.cv.bellafen.cloudsystem.onedrive;

import com.cv.bellafen.cloudsystem.sync.SyncFailure;

/**
 * Fixed failure of kind INVALID with HTTP status 404, no cause and a zero retry delay.
 */
public final class OneDriveBusinessFileSystem$ContentUnavailable extends SyncFailure {
    public OneDriveBusinessFileSystem$ContentUnavailable() {
        super(
                SyncFailure.Kind.INVALID,
                "OneDrive lists a file whose content is unavailable. Review the cloud copy and sync again.",
                null,
                404,
                0L);
    }
}
