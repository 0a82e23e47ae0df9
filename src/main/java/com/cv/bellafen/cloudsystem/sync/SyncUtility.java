package com.cv.bellafen.cloudsystem.sync;

/**
 * Holds the nested types of SyncUtility.
 */
public final class SyncUtility {

/**
 * Unlike SyncProgressBatch.Direction, this has no DELETE value.
 */
public enum SyncOperation {
        UPLOAD,
        DOWNLOAD,
        NONE
    }
}
