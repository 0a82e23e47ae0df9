package com.cv.bellafen.common.helper;

import android.graphics.Bitmap;

/**
 * Loads no native code itself; the native code must already be loaded before the first call, or it
 * fails with UnsatisfiedLinkError.
 */
public abstract class AppNativeProcessor {

    public static native void applyVividFilterProcess(Bitmap inputBitmap, float whitePointPercentile, float contrastBias,
                                                      float blackCutoffRatio, float edgePreservation, boolean applyFilteringSteps);

}
