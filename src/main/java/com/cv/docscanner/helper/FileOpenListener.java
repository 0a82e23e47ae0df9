package com.cv.docscanner.helper;

/**
 * Told whether FileOpenHelper.openSharedFile opened the shared file (used by
 * ShareIntentPdfImage).
 */
public interface FileOpenListener {
    void onSuccess();

    void onFailure();
}
