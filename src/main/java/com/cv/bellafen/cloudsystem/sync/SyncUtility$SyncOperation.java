package com.cv.bellafen.cloudsystem.sync;

/**
 * Unlike SyncProgressBatch.Direction, this has no DELETE value.
 */
public enum SyncUtility$SyncOperation {
        UPLOAD,
        DOWNLOAD,
        NONE
    }
