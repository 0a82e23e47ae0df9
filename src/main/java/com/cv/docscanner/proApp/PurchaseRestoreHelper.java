package com.cv.docscanner.proApp;

/**
 * Holds the outcome type of a purchase restore.
 */
public final class PurchaseRestoreHelper {

    /**
     * Outcome of an attempt to restore purchases.
     */
    public enum Result {
        RESTORED,
        PENDING,
        SUSPENDED,
        UNAVAILABLE,
        NOT_FOUND
    }
}
