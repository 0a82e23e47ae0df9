package com.cv.bellafen.cloudsystem.onedrive;

import com.cv.bellafen.cloudsystem.sync.SyncFailure;

/**
 * Defaults to kind INVALID with status 409. The three-argument constructor lets the caller choose
 * both. There is never a cause, and the retry delay is zero.
 */
public final class OneDriveBusinessFileSystem$UploadNameCollision extends SyncFailure {
    public OneDriveBusinessFileSystem$UploadNameCollision(SyncFailure.Kind kind, String msg, int httpStatus) {
        super(kind, msg, null, httpStatus, 0L);
    }

    public OneDriveBusinessFileSystem$UploadNameCollision(String msg) {
        this(SyncFailure.Kind.INVALID, msg, 409);
    }

    public OneDriveBusinessFileSystem$UploadNameCollision() {
        this("A OneDrive file name is blocking an upload. Review the cloud copy and sync again.");
    }
}
