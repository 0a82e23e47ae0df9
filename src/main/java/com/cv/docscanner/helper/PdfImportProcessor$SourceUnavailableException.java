package com.cv.docscanner.helper;

import java.io.IOException;

/** An exception indicating error with the source. */
public final class PdfImportProcessor$SourceUnavailableException extends IOException {

    /**
     * Creates a new instance.
     *
     * @param message The message for this exception.
     * @param cause The previous catch throwable.
     */
    public PdfImportProcessor$SourceUnavailableException(String message, Throwable cause) {
        // Keeps the cause, so the original failure stays in the stack trace.
        super(message, cause);
    }
}
