package com.cv.bellafen.common.helper;

import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import java.util.UUID;

/**
 * Small static helpers used by the camera, cloud-sync and PDF screens: file-name parts, position
 * checks, breadcrumbs and system-bar colour.
 */
public final class CommonUtils {
    private static final String TAG = "DocScanner";
    /** Whether the camera pager offers SAVE; nothing in the app turns it on. */
    public static boolean showSaveOption;

    private CommonUtils() {
    }

    public static boolean containsText(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    /**
     * A random name without extension, unique for each call.
     */
    public static String generateUniqueName() {
        return UUID.randomUUID().toString();
    }

    /**
     * The extension with its dot ("a.pdf" gives ".pdf"), or "" when the last path segment has none.
     */
    public static String getExtension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot > name.lastIndexOf('/') ? name.substring(dot) : "";
    }

    public static String removeExtension(String path) {
        String extension = getExtension(path);
        return extension.isEmpty() ? path : path.substring(0, path.length() - extension.length());
    }

    public static boolean isInvalidPosition(int count, int position) {
        return position < 0 || position >= count;
    }

    public static boolean isSameName(String name, String otherName) {
        return TextUtils.equals(name, otherName);
    }

    public static void logBreadcrumb(String message) {
        Log.i(TAG, message);
    }

    public static void setSystemBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
