/*
 * Translates exceptions thrown during Dropbox sync into DSException failures that carry a failure
 * kind, a user message, a status, a lowercase error code and a retry delay in seconds.
 * toSyncFailure first defers to the shared CloudProviderErrorUtils.toProviderFailure, then walks
 * the cause chain and classifies the first Dropbox SDK exception it recognises. Endpoint errors
 * are reduced to a code string, with lookupErrorCode and writeErrorCode handling nested path
 * errors. All codes except the auth and network cases are turned into failures by createFailure.
 * Chains with nothing recognised fall back to a message-based network check and then to an UNKNOWN
 * failure.
 */
package unnamed;

import com.cv.bellafen.cloudsystem.sync.CloudProviderErrorUtils;
import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors;
import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors.Failure;
import com.cv.bellafen.cloudsystem.sync.CloudProviderErrors.Provider;
import com.cv.bellafen.cloudsystem.sync.SyncFailure;
import com.cv.bellafen.common.exceptions.DSException;
import com.dropbox.core.AccessErrorException;
import com.dropbox.core.BadRequestException;
import com.dropbox.core.DbxApiException;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.RateLimitException;
import com.dropbox.core.RetryException;
import com.dropbox.core.ServerException;
import com.dropbox.core.v2.files.CreateFolderError;
import com.dropbox.core.v2.files.CreateFolderErrorException;
import com.dropbox.core.v2.files.DeleteError;
import com.dropbox.core.v2.files.DeleteErrorException;
import com.dropbox.core.v2.files.DownloadError;
import com.dropbox.core.v2.files.DownloadErrorException;
import com.dropbox.core.v2.files.GetMetadataError;
import com.dropbox.core.v2.files.GetMetadataErrorException;
import com.dropbox.core.v2.files.ListFolderContinueError;
import com.dropbox.core.v2.files.ListFolderContinueErrorException;
import com.dropbox.core.v2.files.ListFolderError;
import com.dropbox.core.v2.files.ListFolderErrorException;
import com.dropbox.core.v2.files.LookupError;
import com.dropbox.core.v2.files.UploadError;
import com.dropbox.core.v2.files.UploadErrorException;
import com.dropbox.core.v2.files.UploadSessionAppendError;
import com.dropbox.core.v2.files.UploadSessionAppendErrorException;
import com.dropbox.core.v2.files.UploadSessionFinishError;
import com.dropbox.core.v2.files.UploadSessionFinishErrorException;

import com.dropbox.core.v2.files.WriteError;
import java.util.Locale;

/**
 * Declared abstract and holds only static methods, so it is used without an instance.
 */
public abstract class DropboxErrorMapper {

    /**
     * Returns a failure for any exception, and no path returns null. The original exception, not
     * the matched cause, is passed as the source of each failure, so callers always see the
     * top-level exception.
     */
    public static DSException toSyncFailure(Exception exception) {
        // A non-null result from the shared mapper wins outright, so the Dropbox-specific rules
        // below apply only to exceptions it does not classify.
        DSException failure = CloudProviderErrorUtils.toProviderFailure(CloudProviderErrors.Provider.DROPBOX, exception);
        if (failure != null) {
            return failure;
        }

        // Walks at most 20 links of the cause chain, outermost first. The first link that matches
        // a branch decides the result, even if a deeper cause would match a different one.
        Throwable throwable = exception;
        int depth = 0;
        while (throwable != null && depth < 20) {
            if (throwable instanceof InvalidAccessTokenException) {
                // The auth error's tag becomes the code, e.g. tag USER_SUSPENDED gives
                // "user_suspended". A missing auth error gives "invalid_access_token", which falls
                // through to the generic auth failure.
                String errorCode = ((InvalidAccessTokenException) throwable).getAuthError() == null ?
                        "invalid_access_token" :
                        ((InvalidAccessTokenException) throwable).getAuthError().tag().name().toLowerCase(Locale.ROOT);
                if ("user_suspended".equals(errorCode)) {
                    return new CloudProviderErrors.Failure(
                            CloudProviderErrors.Provider.DROPBOX,
                            SyncFailure.Kind.PERMISSION,
                            "Your Dropbox account is suspended. Contact your administrator.",
                            exception,
                            401,
                            errorCode,
                            0L,
                            false);
                }
                // These codes map to CONFIGURATION rather than PERMISSION, and unlike the
                // suspension case they pass true as the last constructor argument.
                if ("invalid_select_user".equals(errorCode)
                        || "invalid_select_admin".equals(errorCode)
                        || "route_access_denied".equals(errorCode)) {
                    return new CloudProviderErrors.Failure(
                            CloudProviderErrors.Provider.DROPBOX,
                            SyncFailure.Kind.CONFIGURATION,
                            "Dropbox access is unavailable for this app. Contact support.",
                            exception,
                            401,
                            errorCode,
                            0L,
                            true);
                }
                // Any other token code becomes a 401 auth failure carrying that code.
                return new AuthFailure(CloudProviderErrors.Provider.DROPBOX, 401, errorCode, exception);
            }

            // In the Dropbox SDK RateLimitException extends RetryException, so this test must come
            // first, or rate limits would be reported as 503 "retry".
            if (throwable instanceof RateLimitException) {
                long millis = ((RateLimitException) throwable).getBackoffMillis();
                // The backoff is rounded up to whole seconds: 2500 ms gives 2 + 1 = 3, 3000 ms
                // gives exactly 3, and 0 ms gives 0, which createFailure raises to 1 for
                // "too_many_requests".
                long delaySeconds = Math.max(0L, (millis / 1000L) + (millis % 1000L > 0L ? 1L : 0L));
                return createFailure(429, "too_many_requests", delaySeconds, exception);
            }

            // "retry" has no case in createFailure, so it reaches fromHttpStatus with status 503
            // and the rounded backoff as its delay.
            if (throwable instanceof RetryException) {
                long millis = ((RetryException) throwable).getBackoffMillis();
                long delaySeconds = Math.max(0L, (millis / 1000L) + (millis % 1000L > 0L ? 1L : 0L));
                return createFailure(503, "retry", delaySeconds, exception);
            }

            // "server_error" is also unlisted in createFailure, so the 500 status alone decides
            // the failure through fromHttpStatus.
            if (throwable instanceof ServerException) {
                return createFailure(500, "server_error", 0L, exception);
            }

            // Connection failures get status 0 and no delay. The same failure is built after the
            // loop when only the messages point to a network problem.
            if (throwable instanceof NetworkIOException) {
                return new CloudProviderErrors.Failure(
                        CloudProviderErrors.Provider.DROPBOX,
                        SyncFailure.Kind.NETWORK,
                        "Connection interrupted. Sync will retry later.",
                        exception,
                        0,
                        "network_error",
                        0L,
                        false);
            }

            if (throwable instanceof AccessErrorException) {
                // The access error's tag becomes the 403 code. Codes without a case in
                // createFailure, including the "access_denied" default, are resolved from the 403
                // status by fromHttpStatus.
                String errorCode = ((AccessErrorException) throwable).getAccessError() == null ?
                        "access_denied" :
                        ((AccessErrorException) throwable).getAccessError().tag().name().toLowerCase(Locale.ROOT);
                return createFailure(403, errorCode, 0L, exception);
            }

            // Maps to 400 "bad_request", another code that createFailure leaves to fromHttpStatus.
            if (throwable instanceof BadRequestException) {
                return createFailure(400, "bad_request", 0L, exception);
            }

            // Route-specific endpoint errors are all reported as status 409, and this branch only
            // derives the code. The code stays "unknown_endpoint_error" when the exception type is
            // not listed or carries no error value.
            if (throwable instanceof DbxApiException) {
                DbxApiException dropbox = (DbxApiException) throwable;
                String errorCode = "unknown_endpoint_error";
                if (dropbox instanceof UploadErrorException) {
                    UploadError value = ((UploadErrorException) dropbox).errorValue;
                    if (value != null) {
                        // A path failure resolves to the tag of its nested write reason, e.g.
                        // INSUFFICIENT_SPACE gives "insufficient_space" and a CLOUD_FULL failure.
                        // Other tags are used directly.
                        if (value.tag() == UploadError.Tag.PATH) {
                            errorCode = writeErrorCode(value.getPathValue().getReason());
                        } else {
                            errorCode = value.tag().name().toLowerCase(Locale.ROOT);
                        }
                    }
                } else if (dropbox instanceof DownloadErrorException) {
                    DownloadError value = ((DownloadErrorException) dropbox).errorValue;
                    if (value != null) {
                        // A path failure uses the lookup error's tag, so NOT_FOUND gives
                        // "not_found" and a CloudFileUnavailableException.
                        if (value.tag() == DownloadError.Tag.PATH) {
                            errorCode = lookupErrorCode(value.getPathValue());
                        } else {
                            errorCode = value.tag().name().toLowerCase(Locale.ROOT);
                        }
                    }
                } else if (dropbox instanceof GetMetadataErrorException) {
                    GetMetadataError value = ((GetMetadataErrorException) dropbox).errorValue;
                    if (value != null) {
                        if (value.tag() == GetMetadataError.Tag.PATH) {
                            errorCode = lookupErrorCode(value.getPathValue());
                        } else {
                            errorCode = value.tag().name().toLowerCase(Locale.ROOT);
                        }
                    }
                } else if (dropbox instanceof DeleteErrorException) {
                    DeleteError value = ((DeleteErrorException) dropbox).errorValue;
                    if (value != null) {
                        // A delete can fail either on lookup or on write, and each kind of nested
                        // error is reduced by its own helper.
                        if (value.tag() == DeleteError.Tag.PATH_LOOKUP) {
                            errorCode = lookupErrorCode(value.getPathLookupValue());
                        } else if (value.tag() == DeleteError.Tag.PATH_WRITE) {
                            errorCode = writeErrorCode(value.getPathWriteValue());
                        } else {
                            errorCode = value.tag().name().toLowerCase(Locale.ROOT);
                        }
                    }
                } else if (dropbox instanceof CreateFolderErrorException) {
                    CreateFolderError value = ((CreateFolderErrorException) dropbox).errorValue;
                    if (value != null) {
                        if (value.tag() == CreateFolderError.Tag.PATH) {
                            errorCode = writeErrorCode(value.getPathValue());
                        } else {
                            errorCode = value.tag().name().toLowerCase(Locale.ROOT);
                        }
                    }
                } else if (dropbox instanceof ListFolderErrorException) {
                    ListFolderError value = ((ListFolderErrorException) dropbox).errorValue;
                    if (value != null) {
                        if (value.tag() == ListFolderError.Tag.PATH) {
                            errorCode = lookupErrorCode(value.getPathValue());
                        } else {
                            errorCode = value.tag().name().toLowerCase(Locale.ROOT);
                        }
                    }
                } else if (dropbox instanceof ListFolderContinueErrorException) {
                    ListFolderContinueError value = ((ListFolderContinueErrorException) dropbox).errorValue;
                    if (value != null) {
                        if (value.tag() == ListFolderContinueError.Tag.PATH) {
                            errorCode = lookupErrorCode(value.getPathValue());
                        } else {
                            errorCode = value.tag().name().toLowerCase(Locale.ROOT);
                        }
                    }
                } else if (dropbox instanceof UploadSessionFinishErrorException) {
                    UploadSessionFinishError value = ((UploadSessionFinishErrorException) dropbox).errorValue;
                    if (value != null) {
                        if (value.tag() == UploadSessionFinishError.Tag.PATH) {
                            errorCode = writeErrorCode(value.getPathValue());
                        } else if (value.tag() == UploadSessionFinishError.Tag.LOOKUP_FAILED) {
                            errorCode = "session_" + value.getLookupFailedValue().tag().name().toLowerCase(Locale.ROOT);
                        } else {
                            errorCode = value.tag().name().toLowerCase(Locale.ROOT);
                        }
                    }
                } else if (dropbox instanceof UploadSessionAppendErrorException) {
                    UploadSessionAppendError value = ((UploadSessionAppendErrorException) dropbox).errorValue;
                    if (value != null) {
                        // Every append error tag is prefixed, e.g. NOT_FOUND gives
                        // "session_not_found". A null value keeps "unknown_endpoint_error".
                        errorCode = "session_" + value.tag().name().toLowerCase(Locale.ROOT);
                    }
                }
                // Because the status is 409, codes not listed in createFailure land in its 409
                // default and become UNKNOWN failures.
                return createFailure(409, errorCode, 0L, exception);
            }

            // A throwable that names itself as its cause ends the walk. Longer cycles are cut off
            // by the depth limit.
            Throwable cause = throwable.getCause();
            if (cause == throwable) {
                break;
            }
            throwable = cause;
            depth++;
        }

        // Reached only when nothing in the chain matched. The messages of the cause chain are checked for a network
        // failure before falling back to UNKNOWN.
        if (CloudProviderErrorUtils.isNetworkMessage(CloudProviderErrorUtils.flattenMessages(exception))) {
            return new CloudProviderErrors.Failure(
                    CloudProviderErrors.Provider.DROPBOX,
                    SyncFailure.Kind.NETWORK,
                    "Connection interrupted. Sync will retry later.",
                    exception,
                    0,
                    "network_error",
                    0L,
                    false);
        }

        // Chains with no recognised exception and no network-like message end here, with status 0
        // and code "unexpected_client_error".
        return new CloudProviderErrors.Failure(
                CloudProviderErrors.Provider.DROPBOX,
                SyncFailure.Kind.UNKNOWN,
                "Dropbox sync could not finish. Try syncing again. If the error keeps happening, contact support.",
                exception,
                0,
                "unexpected_client_error",
                0L,
                true);
    }

    /**
     * Reduces a lookup error to its lowercase tag name. Null gives "unknown_lookup_error", which
     * createFailure maps to UNKNOWN.
     */
    public static String lookupErrorCode(LookupError lookupError) {
        if (lookupError == null) {
            return "unknown_lookup_error";
        }
        return lookupError.tag().name().toLowerCase(Locale.ROOT);
    }

    /**
     * Applies the same rule to write errors, and null gives "unknown_write_error".
     */
    public static String writeErrorCode(WriteError writeError) {
        if (writeError == null) {
            return "unknown_write_error";
        }
        return writeError.tag().name().toLowerCase(Locale.ROOT);
    }

    /**
     * Chooses the failure from the error code first and falls back on the status only for unlisted
     * codes. Matching ignores case, but the code is stored exactly as passed. The retry delay is
     * kept only for throttling and for the fromHttpStatus fallback.
     */
    public static DSException createFailure(int statusCode, String errorCode, long retryAfterSeconds, Exception source) {
        // A null code switches on the empty string, so it always reaches the default branch, where
        // it is passed on as null.
        switch (errorCode == null ? "" : errorCode.toLowerCase(Locale.ROOT)) {
            case "not_found":
                // Missing paths are the one case reported with a dedicated exception type instead
                // of a Failure.
                return new CloudFileUnavailableException(
                        CloudProviderErrors.Provider.DROPBOX,
                        statusCode,
                        errorCode,
                        source);
            case "insufficient_space":
                return new CloudProviderErrors.Failure(
                        CloudProviderErrors.Provider.DROPBOX,
                        SyncFailure.Kind.CLOUD_FULL,
                        "Dropbox storage is full. Free up space to resume uploads.",
                        source,
                        statusCode,
                        errorCode,
                        0L,
                        false);
            case "too_many_write_operations":
            case "too_many_requests":
            case "too_many_files":
                // The delay is raised to at least 1 second, so a zero or negative backoff still
                // asks for a pause.
                return new CloudProviderErrors.Failure(
                        CloudProviderErrors.Provider.DROPBOX,
                        SyncFailure.Kind.THROTTLED,
                        "Dropbox is receiving too many requests. Sync will retry later.",
                        source,
                        statusCode,
                        errorCode,
                        Math.max(1L, retryAfterSeconds),
                        false);
            case "operation_suppressed":
            case "no_write_permission":
            case "restricted_content":
            case "team_folder":
                return new CloudProviderErrors.Failure(
                        CloudProviderErrors.Provider.DROPBOX,
                        SyncFailure.Kind.PERMISSION,
                        "Dropbox denied access. Check file permissions or organization settings.",
                        source,
                        statusCode,
                        errorCode,
                        0L,
                        false);
            case "locked":
                return new CloudProviderErrors.Failure(
                        CloudProviderErrors.Provider.DROPBOX,
                        SyncFailure.Kind.PERMISSION,
                        "Unlock the file in Dropbox to resume sync.",
                        source,
                        statusCode,
                        errorCode,
                        0L,
                        false);
            case "unsupported_content_type":
            case "unsupported_file":
                return new CloudProviderErrors.Failure(
                        CloudProviderErrors.Provider.DROPBOX,
                        SyncFailure.Kind.INVALID,
                        "Dropbox does not support this file format.",
                        source,
                        statusCode,
                        errorCode,
                        0L,
                        false);
            case "malformed_path":
            case "disallowed_name":
                return new CloudProviderErrors.Failure(
                        CloudProviderErrors.Provider.DROPBOX,
                        SyncFailure.Kind.INVALID,
                        "Dropbox cannot use this file name. Rename it and try again.",
                        source,
                        statusCode,
                        errorCode,
                        0L,
                        false);
            case "payload_too_large":
            case "session_payload_too_large":
            case "session_too_large":
                return new CloudProviderErrors.Failure(
                        CloudProviderErrors.Provider.DROPBOX,
                        SyncFailure.Kind.FILE_TOO_LARGE,
                        "This file exceeds Dropbox\u2019s upload limit.",
                        source,
                        statusCode,
                        errorCode,
                        0L,
                        false);
            // Offset or hash mismatches, closed or missing sessions and conflicts all mean the
            // upload no longer matches the server state, so they share the CONFLICT kind.
            case "conflict":
            case "content_hash_mismatch":
            case "session_closed":
            case "session_concurrent_session_invalid_offset":
            case "session_content_hash_mismatch":
            case "session_incorrect_offset":
            case "session_not_found":
                return new CloudProviderErrors.Failure(
                        CloudProviderErrors.Provider.DROPBOX,
                        SyncFailure.Kind.CONFLICT,
                        "Dropbox changed or interrupted the upload. Sync will check again.",
                        source,
                        statusCode,
                        errorCode,
                        0L,
                        false);
            // Generic tags and the fallback codes from the helpers above share one UNKNOWN
            // failure, which passes true as the last argument like the other UNKNOWN results.
            case "other":
            case "not_file":
            case "not_folder":
            case "unknown_endpoint_error":
            case "unknown_lookup_error":
            case "unknown_write_error":
                return new CloudProviderErrors.Failure(
                        CloudProviderErrors.Provider.DROPBOX,
                        SyncFailure.Kind.UNKNOWN,
                        "Dropbox could not finish sync. Try syncing again. If the error keeps happening, contact support.",
                        source,
                        statusCode,
                        errorCode,
                        0L,
                        true);
            default:
                // Endpoint errors always arrive with 409, so any new tag name is still reported as
                // UNKNOWN instead of being left to fromHttpStatus.
                if (statusCode == 409) {
                    return new CloudProviderErrors.Failure(
                            CloudProviderErrors.Provider.DROPBOX,
                            SyncFailure.Kind.UNKNOWN,
                            "Dropbox could not finish sync. Try syncing again. If the error keeps happening, contact support.",
                            source,
                            statusCode,
                            errorCode,
                            0L,
                            true);
                }
                // All other statuses, such as 400, 403, 500 and 503 from the branches above, are
                // classified by the shared HTTP mapping with the given delay.
                return CloudProviderErrorUtils.fromHttpStatus(
                        CloudProviderErrors.Provider.DROPBOX,
                        statusCode,
                        errorCode,
                        retryAfterSeconds,
                        source);
        }
    }
}
