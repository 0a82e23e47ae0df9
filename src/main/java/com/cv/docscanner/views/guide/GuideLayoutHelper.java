package com.cv.docscanner.views.guide;

public class GuideLayoutHelper {

    /**
     * Static, process-wide state; the last call wins.
     */
    public static void setCurrentGuideType(GUIDE_TYPE guideType) {
        currentGuideType = guideType;
    }

    public enum GUIDE_TYPE {
        THEME_LAYOUT,
        PREMIUM_LAYOUT,
        SYNC_LAYOUT,
        UPDATE_LAYOUT
    }

    private static GUIDE_TYPE currentGuideType;
}
