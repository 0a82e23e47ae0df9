package com.cv.bellafen.common.helper;

import android.graphics.Bitmap;

/**
 * The vivid filter of the app's native library, handed on to its stand-in AppNativeLibrary.
 */
public abstract class AppNativeProcessor {

    public static void applyVividFilterProcess(Bitmap inputBitmap, float whitePointPercentile, float contrastBias,
                                                      float blackCutoffRatio, float edgePreservation, boolean applyFilteringSteps) { AppNativeLibrary.applyVividFilterProcess(inputBitmap, whitePointPercentile, contrastBias, blackCutoffRatio, edgePreservation, applyFilteringSteps); }

}
