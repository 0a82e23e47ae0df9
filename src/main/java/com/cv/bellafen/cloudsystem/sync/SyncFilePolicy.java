package com.cv.bellafen.cloudsystem.sync;

/**
 * Holds the nested types of SyncFilePolicy.
 */
public final class SyncFilePolicy {

/**
 * CONFLICT and MISSING here are separate from the SyncFailure kinds of the same names.
 */
public enum Action {
    NONE,
    UPLOAD,
    DOWNLOAD,
    VERIFY,
    CONFLICT,
    EXCLUDED,
    MISSING

}
}
