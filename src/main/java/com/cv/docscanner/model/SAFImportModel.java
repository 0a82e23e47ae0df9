/*
 * Plain carrier of a picked URI and file pair, a zip-import flag and the calling activity.
 */
package com.cv.docscanner.model;

import android.app.Activity;

import unnamed.UriFilePair;

public class SAFImportModel {
    public UriFilePair pickerData;
    public boolean isZipFileImport;
    public Activity activity;
}
