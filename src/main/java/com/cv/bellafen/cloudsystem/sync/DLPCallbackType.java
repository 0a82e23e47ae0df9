/*
 * Names four operations: backup, restore, delete and size calculation.
 */
package com.cv.bellafen.cloudsystem.sync;

public enum DLPCallbackType {
    BACKUP,
    RESTORE,
    DELETE,
    CALCULATE_SIZE
}
