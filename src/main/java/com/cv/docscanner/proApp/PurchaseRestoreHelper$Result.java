package com.cv.docscanner.proApp;

/**
 * Outcome of an attempt to restore purchases.
 */
public enum PurchaseRestoreHelper$Result {
    RESTORED,
    PENDING,
    SUSPENDED,
    UNAVAILABLE,
    NOT_FOUND
}
