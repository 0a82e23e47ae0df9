package com.cv.docscanner.helper;

/**
 * Told whether FileOpenHelper.openSharedFile opened the shared file (written from the call site in
 * ShareIntentPdfImage).
 */
public interface FileOpenListener {
    void onSuccess();

    void onFailure();
}
