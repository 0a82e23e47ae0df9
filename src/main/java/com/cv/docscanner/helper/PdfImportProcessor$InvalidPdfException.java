package com.cv.docscanner.helper;

import java.io.IOException;

/** An exception indicating that a Pdf could not be loaded. */
public final class PdfImportProcessor$InvalidPdfException extends IOException {

    /**
     * Creates a new instance.
     *
     * @param message The message for this exception.
     */
    public PdfImportProcessor$InvalidPdfException(String message) {
        // The dollar sign is part of the top-level class name; this is not a nested class of
        // PdfImportProcessor.
        super(message);
    }

    /**
     * Creates a new instance.
     *
     * @param message The message for this exception.
     * @param cause The previous catch throwable.
     */
    public PdfImportProcessor$InvalidPdfException(String message, Throwable cause) {
        super(message, cause);
    }
}
