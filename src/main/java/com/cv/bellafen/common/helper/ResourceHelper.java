/*
 * Static lookups of strings, colours and booleans by resource id, all made through the
 * ModuleAppConfig.instance context, which must be set before any call.
 */
package com.cv.bellafen.common.helper;

import androidx.core.content.ContextCompat;

import com.cv.docscanner.helper.ModuleAppConfig;

/** Reads the app's string, colour and bool resources through the application context. */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static String getString(int stringRes) {
        return ModuleAppConfig.instance.getString(stringRes);
    }

    /**
     * Returns the colour as a packed ARGB int, not the resource id.
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(ModuleAppConfig.instance, colorRes);
    }

    public static boolean getBoolean(int boolRes) {
        return ModuleAppConfig.instance.getResources().getBoolean(boolRes);
    }
}
