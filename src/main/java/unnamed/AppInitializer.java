package unnamed;

import android.text.TextUtils;

/**
 * The editor's start checks. (A library initializer of the same name is in
 * AppInitializer.2.java, not compiled: no app code builds it.)
 */
public final class AppInitializer {

    /** The package-name check: true only when the installed package is the expected one. */
    public static boolean isPackageValid(String expected, String actual) {
        return TextUtils.equals(expected, actual);
    }
}
