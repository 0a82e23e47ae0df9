/*
 * Computes once, at class load, whether Build.MANUFACTURER and Build.MODEL match fixed strings.
 */
package unnamed;

import android.os.Build;

public abstract class FireTvDevice {
    public static final boolean isFireTv;

    static {
        isFireTv = ("Amazon".equals(Build.MANUFACTURER) && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL)));
    }
}
