package com.cv.bellafen.cloudsystem.onedrive;

import com.cv.bellafen.cloudsystem.sync.SyncFailure;

/**
 * Holds the nested types of OneDriveBusinessFileSystem.
 */
public final class OneDriveBusinessFileSystem {

/**
 * Fixed failure of kind INVALID with HTTP status 404, no cause and a zero retry delay.
 */
public static final class ContentUnavailable extends SyncFailure {
    public ContentUnavailable() {
        super(
                SyncFailure.Kind.INVALID,
                "OneDrive lists a file whose content is unavailable. Review the cloud copy and sync again.",
                null,
                404,
                0L);
    }
}

/**
 * Defaults to kind INVALID with status 409. The three-argument constructor lets the caller choose
 * both. There is never a cause, and the retry delay is zero.
 */
public static final class UploadNameCollision extends SyncFailure {
    public UploadNameCollision(SyncFailure.Kind kind, String msg, int httpStatus) {
        super(kind, msg, null, httpStatus, 0L);
    }

    public UploadNameCollision(String msg) {
        this(SyncFailure.Kind.INVALID, msg, 409);
    }

    public UploadNameCollision() {
        this("A OneDrive file name is blocking an upload. Review the cloud copy and sync again.");
    }

    /** A collision of kind INVALID needs the user to review the cloud copy; a CONFLICT one is checked again by the next sync. */
    public boolean requiresReview() {
        return kind == SyncFailure.Kind.INVALID;
    }
}
}
