/*
 * Static forwarders to AppNativeLibrary: bitmap filters that act on bitmaps the caller supplies, a
 * texture read-back, and six String methods that all make the same adUnitId call. The static
 * initializer loads the native libraries when the class is first initialized, so that happens
 * before any forwarder runs.
 */
package com.cv.bellafen.common.helper;

import android.graphics.Bitmap;

import unnamed.DocScannerUtils2;

/**
 * Entry points of the app's native library, handed on to its stand-in AppNativeLibrary.
 */
public abstract class AppNative {

    /**
     * AppMainActivityBn, SuccessScreenInlineBn, FolderActivityBn, ThemeSettingOther, GBID and
     * ImageActivityBn differ only in name; for equal arguments they make the identical call.
     */
    public static String AppMainActivityBn(String context, String actionCode) { return AppNativeLibrary.adUnitId(context, actionCode); }

    public static void processBitmapBW(Bitmap inputBitmap, float maxHue, float maxValue) { AppNativeLibrary.processBitmapBW(inputBitmap, maxHue, maxValue); }

    /**
     * Takes a separate output bitmap, unlike the brightness and BW variants, which get only the
     * bitmap they are given.
     */
    public static void processBitmapCleanFilter(Bitmap inputBitmap, Bitmap outBitmap, float edgeDetectionSize, float enhanceEdge, float resisionByStep) { AppNativeLibrary.processBitmapCleanFilter(inputBitmap, outBitmap, edgeDetectionSize, enhanceEdge, resisionByStep); }

    public static void processBitmapBrightness(Bitmap bitmap, float centralPixelShift, float otherPixelShift) { AppNativeLibrary.processBitmapBrightness(bitmap, centralPixelShift, otherPixelShift); }

    public static String SuccessScreenInlineBn(String context, String actionCode) { return AppNativeLibrary.adUnitId(context, actionCode); }

    public static String FolderActivityBn(String context, String actionCode) { return AppNativeLibrary.adUnitId(context, actionCode); }

    public static String ThemeSettingOther(String context, String actionCode) { return AppNativeLibrary.adUnitId(context, actionCode); }

    public static String GBID(String context, String actionCode) { return AppNativeLibrary.adUnitId(context, actionCode); }

    public static void readPixelsFromTexture(Bitmap destBitmap, int textureId) { AppNativeLibrary.readPixelsFromTexture(destBitmap, textureId); }

    public static String ImageActivityBn(String context, String actionCode) { return AppNativeLibrary.adUnitId(context, actionCode); }

    static {
        DocScannerUtils2.loadNativeLibs();
    }

}
