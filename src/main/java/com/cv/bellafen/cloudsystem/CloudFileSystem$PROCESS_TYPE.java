package com.cv.bellafen.cloudsystem;

/**
 * Kinds of cloud operation, each with the fixed English message used when that operation fails.
 */
public enum CloudFileSystem$PROCESS_TYPE {
    UPLOAD("Failed to upload file."),
    DOWNLOAD("Failed to download file."),
    CREATE_LOCK_FILE("Could not create lock file."),
    LIST("Could not list files."),
    GET_FILE_BY_NAME("File not found by name."),
    GET_FILE_BY_ID("File not found by ID."),
    GET_INPUT_STREAM("Could not open file stream."),
    DELETE("Failed to delete file."),
    AUTO_UPLOAD("Auto-upload failed."),
    CREATE_FOLDER("Failed to create folder.");
    public String msg;

    CloudFileSystem$PROCESS_TYPE(String msg) {
        this.msg = msg;
    }
}
