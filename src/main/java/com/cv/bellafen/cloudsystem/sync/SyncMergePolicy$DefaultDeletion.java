package com.cv.bellafen.cloudsystem.sync;

/**
 * Package-private, so only this package can reference these values.
 */
enum SyncMergePolicy$DefaultDeletion {
    NORMAL,
    DELETE_EMPTY,
    KEEP_CONTENT
}
