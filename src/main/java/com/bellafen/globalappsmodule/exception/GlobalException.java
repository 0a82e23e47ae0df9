/*
 * Defines a checked exception for this module that carries a retryable flag. Wrapping an unknown
 * exception gives it a fixed message and marks it retryable, while the message constructor lets
 * the caller choose. Two nested subclasses let callers catch already-owned and pending purchases
 * separately.
 */
package com.bellafen.globalappsmodule.exception;

public class GlobalException extends Exception {
    public final boolean retryable;
    public GlobalException(Exception e) {
        super("Unknown Error", e);
        // Wrapped unknown causes are always treated as retryable.
        retryable = true;
    }

    public GlobalException(String message, boolean retryable) {
        super(message);
        this.retryable = retryable;
    }

    public static class PurchaseItemAlreadyOwnedException extends GlobalException {

        public PurchaseItemAlreadyOwnedException(String message, boolean retryable) {
            super(message, retryable);
        }
    }

    public static class PendingPurchaseException extends GlobalException {
        public PendingPurchaseException(String message, boolean retryable) {
            super(message, retryable);
        }
    }
}
