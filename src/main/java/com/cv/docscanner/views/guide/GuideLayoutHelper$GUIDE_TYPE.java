package com.cv.docscanner.views.guide;

/**
 * Reordering these constants changes their ordinal values.
 */
enum GuideLayoutHelper$GUIDE_TYPE {
    THEME_LAYOUT,
    PREMIUM_LAYOUT,
    SYNC_LAYOUT,
    UPDATE_LAYOUT
}
