package com.cv.docscanner.proApp;

/**
 * What a subscription check found for an entitlement.
 */
enum SubscriptionAccessPolicy$Finding {
    ACTIVE,
    SUSPENDED,
    MISSING,
    UNAVAILABLE
}
