package com.cv.bellafen.common.helper;

/** Told the outcome of FileNameDialogHelper's file name dialog. */
public interface FileNameCallback {
    void onFileNameEntered(String fileName);

    void onCancel();
}
