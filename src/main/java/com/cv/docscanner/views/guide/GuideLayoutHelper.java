/*
 * Tracks guide cards by GUIDE_TYPE: setGuideShown stores true under "GUIDE_SHOWN_" plus the type
 * name, and isGuideShown reads it back, defaulting to false. setCurrentGuideType keeps the latest
 * type in a static field.
 */
package com.cv.docscanner.views.guide;

public class GuideLayoutHelper {

    public static void setCurrentGuideType(GUIDE_TYPE guideType) {
        currentGuideType = guideType;
    }

    /** Whether the guide card of this type was already shown once (kept in the preferences). */
    public static boolean isGuideShown(GUIDE_TYPE guideType) {
        return com.cv.docscanner.helper.ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("GUIDE_SHOWN_" + guideType.name(), false);
    }

    public static void setGuideShown(GUIDE_TYPE guideType) {
        com.cv.docscanner.helper.ModuleAppConfig.instance.getPreferenceHelper().putBoolean("GUIDE_SHOWN_" + guideType.name(), true);
    }

    /**
     * Constant names form the preference keys, so renaming one loses its stored shown flag.
     */
    public enum GUIDE_TYPE {
        THEME_LAYOUT,
        PREMIUM_LAYOUT,
        SYNC_LAYOUT,
        UPDATE_LAYOUT
    }

    private static GUIDE_TYPE currentGuideType;
}
