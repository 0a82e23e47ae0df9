/*
 * Wraps failures in one checked exception type whose message is usually localized text from
 * ResourceHelper and whose canReport flag marks whether the error should be reported. Static
 * factories map causes to messages: fromException and fromIoException classify Java exceptions,
 * fromHttpStatus classifies HTTP codes, and the named factories build each case directly. Nested
 * subclasses let callers catch specific conditions by type, such as auth failures, existing files
 * or sync conflicts.
 */
package bellafen.common.exceptions;

import java.io.IOException;
import java.net.UnknownHostException;

import bellafen.common.R;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.ResourceHelper;

public class DSException extends Exception {
    /**
     * Set only by the constructors. Factories pass true for file-not-found, undecodable image,
     * unknown, invalid-response and server errors, and false for access, auth, network and space
     * failures.
     */
    public boolean canReport = false;

    public static DSException accessDenied(Exception e) {
        return new DSException(ResourceHelper.getString(R.string.access_denied), e, false);
    }

    /**
     * Returns the AuthException subclass so callers can catch authentication failures on their
     * own.
     */
    public static DSException authError(Exception e) {
        return new AuthException(ResourceHelper.getString(R.string.auth_error), e);
    }

    public static DSException fileNotFound(Throwable t) {
        return new DSException(ResourceHelper.getString(R.string.file_not_found), t, true);
    }

    /**
     * Returns the same instance for a DSException and a network-classified wrapper for any
     * IOException. Every other exception gives null, so callers must handle a null result.
     */
    public static DSException fromException(Exception t) {

        if (t instanceof DSException) {
            return (DSException) t;
        } else if (t instanceof IOException) {
            return fromIoException(t, true);
        }
        return null;
    }

    /**
     * Classifies by the hundreds digit: 4xx codes get specific handling, 5xx become serverError,
     * and everything else, including 2xx, 3xx and negative codes, becomes unknownError. For
     * example, 503 / 100 is 5 and gives a server error, while 302 gives 3 and an unknown error.
     */
    public static DSException fromHttpStatus(int statusCode, Exception t) {
        switch (statusCode / 100) {
            case 4: {
                switch (statusCode) {
                    case 400: {

                        // A 400 whose message contains invalid_grant counts as an auth failure,
                        // and the null check covers exceptions without a message. Any other 400
                        // leaves through the break and reaches unableToProcess.
                        if (t.getMessage() != null && t.getMessage().contains("invalid_grant")) {
                            return authError(t);
                        }
                        break;
                    }
                    case 404: {
                        return notFound(t);
                    }
                    case 401: {
                        return authError(t);
                    }
                    case 403: {
                        return accessDenied(t);
                    }
                    case 408: {
                        return networkTimeout(t);
                    }
                    case 409: {
                        // No etag is passed, so the message is only the localized text.
                        return fileAlreadyExist(t, null);
                    }
                }
                // Reached by 400s without invalid_grant and by unlisted 4xx codes such as 410 or
                // 429.
                return unableToProcess(t);
            }
            case 5: {
                return serverError(t);
            }
            default: {
                return unknownError(t);
            }
        }
    }

    public static DSException create(String error, Throwable t, boolean canReport) {
        return new DSException(error, t, canReport);
    }

    public static DSException insufficientSpace(Throwable t) {
        return new DSException(ResourceHelper.getString(R.string.insufficient_space), t, false);
    }

    public static DSException unableToDecodeImage(String msg) {
        // The raw message goes into a new cause exception, while the message the user sees stays
        // the localized text.
        return new DSException(ResourceHelper.getString(R.string.unable_to_decode_image_file), new Exception(msg), true);
    }

    public static DSException unableToProcessRequestMessage(String error) {
        return new DSException(ResourceHelper.getString(R.string.unable_to_process_request), new Exception(error), true);
    }

    public static DSException unableToProcess(Exception t) {
        return new DSException(ResourceHelper.getString(R.string.unable_to_process_request), t, false);
    }

    public static DSException unknownError(Throwable t) {
        return new DSException(ResourceHelper.getString(R.string.unknown_error), t, true);
    }

    public static DSException invalidServerResponse(Exception t) {
        return new DSException(ResourceHelper.getString(R.string.invalid_server_response), t, true);
    }

    public static DSException fromMessage(String msg, boolean canReport) {
        // Uses the same caller text for both the message and the cause, so no localized wording is
        // added.
        return new DSException(msg, new Exception(msg), canReport);
    }

    public static DSException fromIoException(Exception t, boolean isNetworkError) {
        // With a reachable network, an UnknownHostException still gets the not-available text and
        // other failures get the generic network error. With no network the result is
        // networkNotAvailable. When isNetworkError is false, the network state is never checked
        // and the IO error text is used.
        if (isNetworkError) {
            if (AppUtils.isNetworkAvailable()) {
                if (t instanceof UnknownHostException) {
                    String msg = ResourceHelper.getString(R.string.network_not_available);
                    return new DSException(msg, t, false);
                } else {
                    String msg = ResourceHelper.getString(R.string.network_error);
                    return new DSException(msg, t, false);
                }
            }

            return networkNotAvailable(t);

        }
        return new DSException(ResourceHelper.getString(R.string.error_io), t, false);
    }

    public static DSException networkError(Throwable t) {
        return new DSException(ResourceHelper.getString(R.string.network_error), t, false);
    }

    public static DSException networkNotAvailable(Exception t) {
        return new DSException(ResourceHelper.getString(R.string.network_not_available), t, false);
    }

    public static DSException networkTimeout(Exception t) {
        return new DSException(ResourceHelper.getString(R.string.network_timeout), t, false);
    }

    public static DSException withMessage(Throwable t, String msg) {
        return new DSException(msg, t, true);
    }


    public static DSException externalWriteDenied(Throwable t) {
        return new DSException(ResourceHelper.getString(R.string.nnf_permission_external_write_denied), t, false);
    }

    public static DSException fileAlreadyExist(Exception t, String expectedEtag) {
        // The message is the localized text, then a newline and expectedEtag when one is given.
        String msg = ResourceHelper.getString(R.string.fileexist);
        if (expectedEtag != null) {
            msg = msg + "\n" + expectedEtag;
        }
        return new FileAlreadyExist(msg, t);
    }

    public static DSException notFound(Exception t) {
        return new DSException(ResourceHelper.getString(R.string.not_found), t, false);
    }

    public static DSException serverError(Exception t) {
        return new DSException(ResourceHelper.getString(R.string.server_error), t, true);
    }

    /**
     * Keeps the throwable as the cause, so its stack trace stays reachable through getCause.
     */
    public DSException(String errorMsg, Throwable throwable, boolean canReport) {
        super(errorMsg, throwable);
        this.canReport = canReport;
    }


    public DSException(String error, boolean canReport) {
        super(error);
        this.canReport = canReport;
    }

    /**
     * Uses fixed English text instead of a resource string and is never reportable.
     */
    public static class RemoteDBModifiedBYOtherClient extends DSException {
        public RemoteDBModifiedBYOtherClient() {
            super("Sync process is already running by other client, Please retry after some time.", false);
        }
    }

    public static class WorkerStoppedException extends DSException {

        public WorkerStoppedException() {
            super("Worker has stopped, Skip sync.", false);
        }
    }

    public static class SyncConflictResolutionNeeded extends DSException {
        public SyncConflictResolutionNeeded() {
            super(ResourceHelper.getString(R.string.conflict_resolution_needed), false);
        }
    }

    public static class InvalidValueException extends DSException {
        public InvalidValueException(String s) {
            super(s, false);
        }
    }

    public static class FileCurruptException extends DSException {
        /**
         * Creates an instance with a null message, so getMessage returns null for it.
         */
        protected FileCurruptException() {
            super(null, false);
        }
    }


    public static class CloudFileNotFoundException extends DSException {
        public CloudFileNotFoundException(Exception t) {
            super(ResourceHelper.getString(R.string.file_not_found), t, false);
        }
    }

    public static class AuthException extends DSException {
        public AuthException(String errorMessage, Exception t) {
            super(errorMessage, t, false);
        }
    }

    /**
     * Built by fileAlreadyExist, so its message may carry an etag on a second line after the
     * localized text.
     */
    public static class FileAlreadyExist extends DSException {
        public FileAlreadyExist(String s, Exception t) {
            super(s, t, false);
        }
    }

}
