/*
 * Turns failures from sync, cloud and network calls into one checked exception type. Each instance
 * carries a message, a retry flag and an optional user-facing message. Most factories take their
 * text from string resources through ResourceHelper and pick a retryable value per case.
 * mapHttpStatus and fromStatusCode translate HTTP status codes, fromSyncError reads the Google API
 * client's JSON error details, and networkError asks NetChecks about live connectivity. Nested
 * subclasses mark specific conditions so callers can tell them apart with instanceof, and
 * withUserMessage and withRetryable change and return the same instance, so they can be chained
 * onto any factory result.
 */
package com.cv.bellafen.common.exceptions;

import com.cv.bellafen.common.helper.NetChecks;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;

import java.io.IOException;
import java.net.UnknownHostException;

public class DSException extends Exception {
    /**
     * Null unless set through withUserMessage; kept apart from the exception message given to
     * super.
     */
    public String userMessage = null;
    /**
     * Set from the flag in both constructors and changeable later through withRetryable or by
     * direct assignment, since the field is public.
     */
    public boolean retryable;
    /** Whether the error goes to the crash reporter; expected conditions (a missing file) clear it. */
    public boolean reportable = true;


    public DSException(String msg, boolean isRetryable) {
        super(msg);
        retryable = isRetryable;
    }

    public DSException(String msg, Throwable cause, boolean isRetryable) {
        super(msg, cause);
        retryable = isRetryable;
    }

    /**
     * The given text becomes the cause's message, and the generic bad-request resource text
     * becomes this exception's message, so getMessage() returns the resource text, not the raw
     * text.
     */
    public static DSException ofMessage(String msg) {
        String userErrorMsg = ResourceHelper.getString(R.string.ds_bad_request);
        return new DSException(userErrorMsg, new Exception(msg), true);
    }

    /**
     * Same shape as ofMessage, but with the failed-response resource text.
     */
    public static DSException ofDetail(String msg) {
        String userMessage = ResourceHelper.getString(R.string.ds_failed_response);
        return new DSException(userMessage, new Exception(msg), true);
    }

    /**
     * A DSException passes through unchanged, and an IOException goes to networkError with a
     * connectivity check. That call itself returns null when the device is online and the error is
     * not an UnknownHostException. Every other exception type also yields null, so callers must
     * handle a null result.
     */
    public static DSException toDSException(Exception e) {
        if(e instanceof DSException){
            return (DSException) e;
        }else if(e instanceof IOException){
           return networkError(e,true);
        }
        return null;
    }

    /**
     * No cause is attached, so getCause() returns null; the result is marked retryable.
     */
    public static DSException unknownError() {
        return new DSException(ResourceHelper.getString(R.string.ds_unknown_error), null, true);
    }

    /**
     * Unlike wrapFatal, the result is marked not retryable.
     */
    public static DSException wrapError(Throwable cause) {
        String msg = ResourceHelper.getString(R.string.ds_general_error);
        return new DSException(msg, cause, false);
    }

    public static DSException create(String msg, Throwable cause, boolean retryable) {
        return new DSException(msg, cause, retryable);
    }


    /**
     * Fixed English message, not retryable; no cause.
     */
    public static class WorkerStoppedException extends DSException {
        public WorkerStoppedException() {
            super("Worker has stopped, Skip sync.", false);
        }
    }

    public static class HighResolutionCaptureException extends DSException {
        public HighResolutionCaptureException(String msg) {
            super(msg, true);
        }
    }

    public static class LowResolutionCaptureException extends DSException {
        public LowResolutionCaptureException(String msg) {
            super(msg, true);
        }
    }

    public static class LongImageCreateLimitException extends DSException {
        public LongImageCreateLimitException(String msg) {
            super(msg, false);
        }
    }

    /**
     * The message comes from string resources, unlike the hard-coded text of most sibling classes.
     */
    public static class SyncConflictResolutionNeeded extends DSException {
        public SyncConflictResolutionNeeded() {
            super(ResourceHelper.getString(R.string.ds_sync_one_res), false);
        }
    }

    // When other client has started sync then this should be created.
    public static class RemoteDBModifiedBYOtherClient extends DSException {
        public RemoteDBModifiedBYOtherClient() {
            super("Sync process is already running by other client, Please retry after some time.", false);
        }
    }

    public static class CloudFileNotFoundException extends DSException {
        public CloudFileNotFoundException(Exception e) {
            super("Error: File not found on cloud storage, please try again.", e, true);
        }

    }

    public static class CloudClearLocalFilesException extends DSException {
        public CloudClearLocalFilesException(Exception e) {
            super("Error: Sync Failed due to data mismatch, please try again.", e, true);
        }

    }

    /**
     * The constructor is protected and passes a null message, so only subclasses or code in this
     * package can create it, and getMessage() returns null.
     */
    public static class FileCurruptException extends DSException {
        protected FileCurruptException() {
            super(null, false);
        }
    }

    public static class AuthException extends DSException {
        public AuthException(String msg, Exception e) {
            super(msg, e, false);
        }
    }

    public static class FileAlreadyExist extends DSException {
        public FileAlreadyExist(String msg, Exception e) {
            super(msg, e, false);
        }
    }

    public static class InvalidValueException extends DSException {
        public InvalidValueException(String message) {
            super(message, false);
        }
    }

    /**
     * No cause is attached; the caller decides whether the state error is retryable.
     */
    public static DSException invalidStateError(boolean isRetryable) {
        return new DSException(ResourceHelper.getString(R.string.ds_invalid_state), isRetryable);
    }

    public static DSException wrapFatal(Throwable cause) {
        String msg = ResourceHelper.getString(R.string.ds_fatal_error);
        return new DSException(msg, cause, true);
    }

    /**
     * The same text is both this exception's message and its cause's message.
     */
    public static DSException fromMessage(String msg, boolean retryable) {
        return new DSException(msg, new Exception(msg), retryable);
    }

    /**
     * Same result as create, but with the cause as the first argument.
     */
    public static DSException createWithFlag(Throwable cause, String msg, boolean retryable) {
        return new DSException(msg, cause, retryable);
    }

    /**
     * Always marked retryable, whatever the cause.
     */
    public static DSException withMessage(Throwable cause, String msg) {
        return new DSException(msg, cause, true);
    }

    /**
     * Returns Exception rather than DSException because unmapped codes hand back the original e
     * unchanged. Example: 401 becomes an AuthException, 503 a retryable server-busy error, and 404
     * a not-found error with no cause, because e is dropped. 500 returns e itself.
     */
    public static Exception mapHttpStatus(int statusCode, Exception e) {
        switch (statusCode) {
            case 203:
            case 301:
            case 401:
            case 403:
            case 407:
                return DSException.authError(e);
            case 400:
            case 502:
            case 503:
                return DSException.serverBusyError(e);
            case 404:
                return DSException.notFoundError(null);
            case 405:
                return DSException.methodNotAllowedError();
            case 419:
            case 507:
                return DSException.storageError(e);
            case 415:
                return DSException.unknownError();
            default:
                return e;
        }
    }

    /**
     * Branches first on the status class (statusCode / 100) and then on the exact code. Example:
     * 401 gives an AuthException and 403 goes through fromSyncError. 502 (502 / 100 = 5) gives a
     * retryable server failure, and 302 (class 3) falls to default and gives wrapFatal. A 4xx code
     * with no case, such as 410, breaks out and returns null.
     */
    public static DSException fromStatusCode(int statusCode, Exception e) {
        switch (statusCode / 100) {
            case 4: {
                switch (statusCode) {
                    case 400:
                        // A 400 counts as an auth failure only when its message names
                        // invalid_grant; otherwise it returns null. The exception e must be
                        // non-null here because getMessage() is called on it.
                        if (e.getMessage() != null && e.getMessage().contains("invalid_grant")) {
                            return DSException.authError(e);
                        }
                        return null;
                    case 401:
                        return DSException.authError(e);
                    case 403:
                        return DSException.fromSyncError(e);
                    case 404:
                        return DSException.fileNotFoundError(e);
                    case 408:
                        return DSException.requestTimeoutError(e);
                    case 409:
                        return DSException.fileAlreadyExists(e, null);
                    case 503:
                        return DSException.create("Could not download the file because the server is temporarily busy. Please check your internet connection and try again in a few moments.", e, true);
                }
                break;
            }
            case 5: {
                return DSException.serverFailure(e);
            }
            default:
                return DSException.wrapFatal(e);
        }
        return null;
    }

    public static DSException fileError(Throwable cause) {
        String msg = ResourceHelper.getString(R.string.ds_file_error);
        return new DSException(msg, cause, false);
    }

    public static DSException parseError(Throwable cause) {
        String msg = ResourceHelper.getString(R.string.ds_parse_error);
        return new DSException(msg, cause, false);
    }

    public static DSException notFoundError(Throwable cause) {
        String msg = ResourceHelper.getString(R.string.ds_not_found);
        return new DSException(msg, cause, true);
    }

    public static DSException noConnectionError() {
        return new DSException(ResourceHelper.getString(R.string.ds_no_connection), false);
    }

    public static DSException serverBusyError(Exception e) {
        return new DSException(ResourceHelper.getString(R.string.ds_server_busy), e, true);

    }

    public static DSException methodNotAllowedError() {
        return new DSException(ResourceHelper.getString(R.string.ds_method_not_allowed), true);
    }

    /**
     * Example: fileName "scan.pdf" appends a newline and "scan.pdf" to the resource text, while
     * null appends nothing. Returns the FileAlreadyExist subclass so callers can test for it.
     */
    public static DSException fileAlreadyExists(Exception e, String fileName) {
        String msg = ResourceHelper.getString(R.string.ds_file_exists) + (fileName != null ? "\n" + fileName : "");
        return new FileAlreadyExist(msg, e);
    }

    public static DSException fileNotFoundError(Exception e) {
        String msg = ResourceHelper.getString(R.string.ds_file_not_found);
        return new DSException(msg, e, false);
    }

    public static DSException driveQuotaError(Throwable cause) {
        return new DSException(ResourceHelper.getString(R.string.ds_drive_quota), cause, false);

    }

    /**
     * Google API client errors use the server's own message, except the storage-quota text, which
     * maps to the non-retryable driveQuotaError. Other exceptions get the resource sync-error
     * text, a retry hint and the original message in parentheses.
     */
    public static DSException fromSyncError(Exception exception) {
        try {
            if (exception instanceof GoogleJsonResponseException) {
                GoogleJsonResponseException googleJsonResponseException = (GoogleJsonResponseException) exception;
                GoogleJsonError errorDetails = googleJsonResponseException.getDetails();
                String errorDetail = errorDetails.getMessage();
                if (errorDetail.contains("The user has exceeded their Drive storage quota")) {
                    return driveQuotaError(exception);
                } else {
                    return new DSException(errorDetail, exception, true);
                }
            } else {
                String errorMsg = ResourceHelper.getString(R.string.ds_sync_error) + "\nPlease try sync after some time. \n( " + exception.getMessage() + " ) ";
                return new DSException(errorMsg, exception, true);
            }
        } catch (Exception e) {
            // Reached if reading the JSON details throws, for example a NullPointerException when
            // getDetails() or its message is null. The fallback text matches the branch for other
            // exception types.
            String errorMsg = ResourceHelper.getString(R.string.ds_sync_error) + "\nPlease try sync after some time. \n( " + exception.getMessage() + " ) ";
            return new DSException(errorMsg, exception, true);
        }
    }

    /**
     * Returns the AuthException subclass, not retryable, with resource text as its message.
     */
    public static DSException authError(Exception e) {
        return new AuthException(ResourceHelper.getString(R.string.ds_auth_error), e);
    }

    /**
     * With checkConnectivity true, the result depends on live state. Offline gives offlineError,
     * online with an UnknownHostException gives a no-connection error, and online with any other
     * exception gives null. With checkConnectivity false, the generic network-error text is
     * returned whatever e is.
     */
    public static DSException networkError(Exception e, boolean checkConnectivity) {
        if (checkConnectivity) {
            // ModuleAppConfig.instance is passed as the Context; isOnline counts only a validated
            // network as online.
            if (!NetChecks.isOnline(ModuleAppConfig.instance)) {
                return offlineError(e);
            } else if (e instanceof UnknownHostException) {
                String msg = ResourceHelper.getString(R.string.ds_no_connection);
                return new DSException(msg, e, false);
            }
            return null;
        } else {
            return new DSException(ResourceHelper.getString(R.string.ds_network_error), e, false);
        }
    }

    public static DSException offlineError(Exception e) {
        return new DSException(ResourceHelper.getString(R.string.ds_no_connection), e, false);
    }

    public static DSException requestTimeoutError(Exception e) {
        return new DSException(ResourceHelper.getString(R.string.ds_request_timeout), e, true);

    }

    public static DSException serverFailure(Exception e) {
        return new DSException(ResourceHelper.getString(R.string.ds_server_error), e, true);

    }

    public static DSException storageError(Throwable cause) {
        return new DSException(ResourceHelper.getString(R.string.ds_storage_error), cause, false);
    }

    /**
     * Changes and returns this, so it can chain after a factory call; the message given to super
     * stays as it was.
     */
    public DSException withUserMessage(String message) {
        this.userMessage = message;
        return this;
    }

    /**
     * Changes and returns this, overriding the retry flag a factory chose.
     */
    public DSException withRetryable(boolean r){
        this.retryable = r;
        return this;
    }

    public static DSException syncFailure(Throwable cause) {
        String msg = ResourceHelper.getString(R.string.ds_sync_failed);
        return new DSException(msg, cause, false);
    }

    /**
     * Hard-coded English text, unlike most factories here; marked retryable.
     */
    public static DSException rateLimitError(Exception e) {
        String msg = "Request limit reached. Please wait a moment before trying again.";
        return new DSException(msg, e, true);
    }
}
