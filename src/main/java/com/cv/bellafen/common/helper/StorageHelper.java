package com.cv.bellafen.common.helper;

import android.content.Context;

import java.io.File;

import unnamed.ScannerDirectories;

/**
 * Where the document conversion screens keep their files (DocConvertActivity and
 * ConversionListActivity): the converted files live in "Conversion" under
 * the app's base folder, and ConversionListActivity lists that folder.
 */
public final class StorageHelper {

    private StorageHelper() {
    }

    /** The folder of converted files, created when missing. */
    public static File getConversionFolder(Context context) {
        File folder = new File(ScannerDirectories.getBaseDir(context), "Conversion");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
