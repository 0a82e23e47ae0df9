package com.cv.docscanner.proApp;

/**
 * Action to take on subscription access: grant, remove, retry or keep.
 */
enum SubscriptionAccessPolicy$Decision {
    GRANT,
    REMOVE,
    RETRY,
    KEEP
}
