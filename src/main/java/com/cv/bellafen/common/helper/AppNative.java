package com.cv.bellafen.common.helper;

import android.graphics.Bitmap;

import unnamed.DocScannerUtils2;

/**
 * Entry points implemented in native code; every call depends on the native side being loaded.
 */
public abstract class AppNative {

    public static native String AppMainActivityBn(String context, String actionCode);

    public static native void processBitmapBW(Bitmap inputBitmap, float maxHue, float maxValue);

    public static native void processBitmapCleanFilter(Bitmap inputBitmap, Bitmap outBitmap, float edgeDetectionSize, float enhanceEdge, float resisionByStep);

    public static native void processBitmapBrightness(Bitmap bitmap, float centralPixelShift, float otherPixelShift);

    public static native String SuccessScreenInlineBn(String context, String actionCode);

    public static native String FolderActivityBn(String context, String actionCode);

    public static native String ThemeSettingOther(String context, String actionCode);

    public static native String GBID(String context, String actionCode);

    public static native void readPixelsFromTexture(Bitmap destBitmap, int textureId);

    public static native String ImageActivityBn(String context, String actionCode);

    static {
        // Runs once when the class is first initialised, so it always precedes the first call to
        // any native method here.
        DocScannerUtils2.init();
    }

}
