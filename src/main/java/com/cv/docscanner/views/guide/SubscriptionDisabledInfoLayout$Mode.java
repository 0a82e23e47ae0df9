package com.cv.docscanner.views.guide;

/**
 * NONE adds no card; INACTIVE and VERIFY both select SubscriptionDisabledInfoLayout.
 */
enum SubscriptionDisabledInfoLayout$Mode {
    NONE, INACTIVE, VERIFY
}
