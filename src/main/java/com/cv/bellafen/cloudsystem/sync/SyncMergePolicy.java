package com.cv.bellafen.cloudsystem.sync;

/**
 * Holds the nested types of SyncMergePolicy.
 */
public final class SyncMergePolicy {

/**
 * Package-private, so only this package can reference these values.
 */
enum DefaultDeletion {
    NORMAL,
    DELETE_EMPTY,
    KEEP_CONTENT
}
}
