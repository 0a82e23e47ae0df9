package unnamed;

import android.text.TextUtils;

/**
 * The editor's start checks. (R8 also merged a library initializer under this name; it is in
 * AppInitializer.2.java, out of the build: no app code builds it.)
 */
public final class AppInitializer {

    /** The package-name check: true only when the installed package is the expected one. */
    public static boolean isPackageValid(String expected, String actual) {
        return TextUtils.equals(expected, actual);
    }
}
