/*
 * Declares two JNI methods and loads their native libraries once, when the class initializes; a
 * load failure is only logged, not rethrown.
 */
package com.cv.docscanner.scanner;

import android.util.Log;

import unnamed.DocScannerUtils2;

public abstract class NativeScanner {
    public static native int[] getEPoints2(long origAddr, long roiMatAddr, int extraWidth);


    public static native  void applySignEffect(String input, String output);


    static {
        try {
            DocScannerUtils2.loadNativeLibs();
        } catch (Throwable e) {
            Log.e(NativeScanner.class.getSimpleName(),"Error:",e);
        }
    }
}
