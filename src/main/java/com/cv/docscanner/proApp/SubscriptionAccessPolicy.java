package com.cv.docscanner.proApp;

/**
 * Holds the types that decide subscription access from what a store query found.
 */
final class SubscriptionAccessPolicy {

    /**
     * Action to take on subscription access: grant, remove, retry or keep.
     */
    enum Decision {
        GRANT,
        REMOVE,
        RETRY,
        KEEP
    }

    /**
     * What a subscription check found for an entitlement.
     */
    enum Finding {
        ACTIVE,
        SUSPENDED,
        MISSING,
        UNAVAILABLE
    }
}
