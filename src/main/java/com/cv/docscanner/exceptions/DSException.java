/*
 * A checked exception that carries a retryable flag, with static factories that pair a cause with
 * a localized message from ResourceStrings and choose that flag. fromHttpStatus maps HTTP status
 * codes to these factories, and asDSException converts I/O failures through networkError.
 * FileAlreadyExist and AuthException are always non-retryable, while FileCurruptException takes
 * its flag from the caller.
 */
package com.cv.docscanner.exceptions;

import com.cv.docscanner.CvUtility.ResourceStrings;
import com.cv.docscanner.R;
import com.cv.docscanner.common.DeviceUtils;

import java.io.IOException;
import java.net.UnknownHostException;

public class DSException extends Exception {
    /**
     * Each constructor overwrites this default, and the field stays public and mutable after
     * construction.
     */
    public boolean retryable = false;

    public DSException(String message, Throwable cause, boolean retryable) {
        super(message, cause);
        this.retryable = retryable;
    }

    public DSException(String message, boolean retryable) {
        super(message);
        this.retryable = retryable;
    }

    public static DSException wrapRetryable(Throwable e, String message) {
        return new DSException(message, e, true);
    }

    /**
     * Gives the same result as wrapRetryable and wrapWithRetry: the given message, the cause and
     * retryable set to true.
     */
    public static DSException wrapRetryableAlt(Throwable e, String message) {
        return new DSException(message, e, true);
    }

    public static DSException wrapException(Exception e, String message) {
        return new DSException(message, e, true);
    }

    /**
     * A corrupt file is always reported as non-retryable.
     */
    public static FileCurruptException wrapCorruptFile(Throwable e, String message) {
        return new FileCurruptException(message, e, false);
    }

    public static DSException unknownError(Throwable throwable) {
        return new DSException(ResourceStrings.getString(R.string.unknown_error), throwable, true);
    }

    public static DSException create(String message, Throwable cause, boolean retryable) {
        return new DSException(message, cause, retryable);
    }

    public static DSException authError(Exception e) {
        return new AuthException(ResourceStrings.getString(R.string.auth_error), e);
    }

    public static DSException serverError(Exception e) {
        return new DSException(ResourceStrings.getString(R.string.server_error), e, true);
    }

    public static DSException accessDenied(Exception e) {
        return new DSException(ResourceStrings.getString(R.string.access_denied), e, false);
    }

    public static DSException notFound(Exception e) {
        return new DSException(ResourceStrings.getString(R.string.not_found), e, false);
    }

    /**
     * The message is the localized text, a newline, then uploadErrorMessage.
     */
    public static DSException fileAlreadyExists(Exception e, String uploadErrorMessage) {
        return new FileAlreadyExist(ResourceStrings.getString(R.string.fileexist) + "\n" + uploadErrorMessage, e);
    }

    public static DSException networkTimeout(Exception e) {
        return new DSException(ResourceStrings.getString(R.string.network_timeout), e, false);
    }

    public static DSException unableToProcessRequest(Exception e) {
        return new DSException(ResourceStrings.getString(R.string.unable_to_process_request), e, false);
    }

    public static DSException fromHttpStatus(int statusCode, Exception e) {
        // Integer division picks the class: 503 gives 5 and goes to serverError, which is
        // retryable; 302 gives 3 and goes to unknownError; 418 reaches the switch default and is
        // non-retryable.
        if (statusCode / 100 == 5) {
            return serverError(e);
        }
        if (statusCode / 100 != 4) {
            return unknownError((Throwable) e);
        }
        switch (statusCode) {
            case 400:
                // getMessage is checked for null first, so a 400 without a message doesn't throw
                // here.
                if (e.getMessage() != null && e.getMessage().contains("invalid_grant")) {
                    return authError(e);
                }
                // falls through: any other 400 is also treated as an auth error
            case 401:
                return authError(e);
            case 403:
                return accessDenied(e);
            case 404:
                return notFound(e);
            case 408:
                return networkTimeout(e);
            case 409:
                // Builds the message without a detail line.
                return new FileAlreadyExist(ResourceStrings.getString(R.string.fileexist), e);
            default:
                return unableToProcessRequest(e);
        }
    }

    public static DSException wrapWithRetry(Throwable throwable, String message) {
        return new DSException(message, throwable, true);
    }

    public static DSException withMessage(String message, boolean retryable) {
        // The cause is a new Exception with the same message, so getCause is never null here.
        return new DSException(message, new Exception(message), retryable);
    }

    public static DSException fileNotFound() {
        return new DSException(ResourceStrings.getString(R.string.file_not_found), false);
    }

    /**
     * Returns null for anything that is neither a DSException nor an IOException, so callers must
     * handle null; an IOException is always treated as a network error.
     */
    public static DSException asDSException(Exception exception) {
        if (exception instanceof DSException) {
            return (DSException) exception;
        }
        if (exception instanceof IOException) {
            return networkError(exception, true);
        }
        return null;
    }

    public static DSException networkError(Exception exception, boolean isNetworkError) {
        if (isNetworkError) {
            // Connectivity is checked first, so an offline UnknownHostException gets
            // networkNotAvailable; online it still gets the same message. Every result from this
            // method is non-retryable.
            if (!DeviceUtils.isNetworkAvailable()) {
                return networkNotAvailable(exception);
            }
            if (exception instanceof UnknownHostException) {
                return new DSException(ResourceStrings.getString(R.string.network_not_available), exception, false);
            }
            return new DSException(ResourceStrings.getString(R.string.network_error), exception, false);
        }
        return new DSException(ResourceStrings.getString(R.string.error_io), exception, false);
    }

    public static DSException networkNotAvailable(Exception exception) {
        return new DSException(ResourceStrings.getString(R.string.network_not_available), exception, false);
    }

    public static DSException invalidServerResponse(Exception e) {
        return new DSException(ResourceStrings.getString(R.string.invalid_server_response), e, true);
    }

    public static DSException failedToCreateFolder(Exception exception) {
        return new DSException(ResourceStrings.getString(R.string.failed_to_create_folder), exception, true);
    }

    public static DSException processingError(String string) {
        // The detail string becomes only the cause's message; the user-facing message is always
        // the localized text.
        return new DSException(ResourceStrings.getString(R.string.unable_to_process_request), new Exception(string), true);
    }

    public static DSException unableToDecodeImageFile(String detail) {
        return new DSException(ResourceStrings.getString(R.string.unable_to_decode_image_file), new Exception(detail), true);
    }

    public static DSException insufficientSpace() {
        // Has no cause and is non-retryable.
        return new DSException(ResourceStrings.getString(R.string.insufficient_space), false);
    }

    public static class FileAlreadyExist extends DSException {
        public FileAlreadyExist(String message, Exception cause) {
            super(message, cause, false);
        }
    }

    public static class AuthException extends DSException {
        public AuthException(String message, Exception cause) {
            super(message, cause, false);
        }
    }

    /**
     * The retryable flag is passed through; wrapCorruptFile always passes false.
     */
    public static class FileCurruptException extends DSException {
        public FileCurruptException(String message, Throwable cause, boolean retryable) {
            super(message, cause, retryable);
        }
    }
}
