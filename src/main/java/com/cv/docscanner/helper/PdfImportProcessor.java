package com.cv.docscanner.helper;

import java.io.IOException;

/**
 * Holds the nested types of PdfImportProcessor.
 */
public final class PdfImportProcessor {

/** An exception indicating that a Pdf could not be loaded. */
public static final class InvalidPdfException extends IOException {

    /**
     * Creates a new instance.
     *
     * @param message The message for this exception.
     */
    public InvalidPdfException(String message) {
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
    public InvalidPdfException(String message, Throwable cause) {
        super(message, cause);
    }
}

/** An exception indicating that a there is not enough space to complete an operation. */
public static final class LowStorageException extends IOException {

    /**
     * Creates a new instance.
     *
     * @param message The message for this exception.
     */
    public LowStorageException(String message) {
        // As an IOException, any IOException handler also catches it.
        super(message);
    }
}

/** An exception indicating error with the source. */
public static final class SourceUnavailableException extends IOException {

    /**
     * Creates a new instance.
     *
     * @param message The message for this exception.
     * @param cause The previous catch throwable.
     */
    public SourceUnavailableException(String message, Throwable cause) {
        // Keeps the cause, so the original failure stays in the stack trace.
        super(message, cause);
    }
}
}
