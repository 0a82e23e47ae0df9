/*
 * Declares static native methods implemented in a native library. The static initializer loads
 * that library when the class is first initialized, and that always happens before any of these
 * methods can run. One group takes a package name and a date string and returns a string. The rest
 * take bitmaps and adjustment values and return nothing.
 */
package bellafen.common.helper;

import android.graphics.Bitmap;

public class AppNative {
    static {
        AppUtils.loadNativeLibrary();
    }

    public static native String NId(String packageName, String date);

    public static native String IntId(String packageName, String date);

    public static native String GBID(String packageName, String date);

    public static native String IntId2(String packageName, String date);

    public static native String IntId3(String packageName, String date);
    public static native String IntId4(String packageName, String date);
    public static native String AppMainActivityBn(String packageName, String date);
    public static native String FolderActivityBn(String packageName, String date);
    public static native String ImageActivityBn(String packageName, String date);

    public static native String SaveDialogNativeID(String packageName, String date);

    public static native void readPixelsFromTexture(Bitmap b,int  i);

    public static native void processBitmapCleanFilter(Bitmap srcBitmap, Bitmap greenChannelBitmap, float brightness, float contrast, float temp);

    public static native void processBitmapBrightness(Bitmap b, float brightness, float contrast);

    public static native void processBitmapBW(Bitmap b, float brightness, float contrast);
}
