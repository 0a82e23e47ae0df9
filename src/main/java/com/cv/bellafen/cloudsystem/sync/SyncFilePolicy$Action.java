package com.cv.bellafen.cloudsystem.sync;

/**
 * CONFLICT and MISSING here are separate from the SyncFailure kinds of the same names.
 */
public enum SyncFilePolicy$Action {
    NONE,
    UPLOAD,
    DOWNLOAD,
    VERIFY,
    CONFLICT,
    EXCLUDED,
    MISSING

}
