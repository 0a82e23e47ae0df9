package com.cv.docscanner.helper;

import java.io.IOException;

/** An exception indicating that a there is not enough space to complete an operation. */
public final class PdfImportProcessor$LowStorageException extends IOException {

    /**
     * Creates a new instance.
     *
     * @param message The message for this exception.
     */
    public PdfImportProcessor$LowStorageException(String message) {
        // As an IOException, any IOException handler also catches it.
        super(message);
    }
}
