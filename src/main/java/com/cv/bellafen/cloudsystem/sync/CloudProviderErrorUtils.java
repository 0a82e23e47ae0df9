/*
 * Turns exceptions and HTTP statuses from a cloud provider into DSException values that carry a
 * failure kind, a provider-named message and retry data. toProviderFailure passes DSExceptions
 * through and otherwise relies on SyncFailure.fromThrowable to classify the cause chain, while
 * fromHttpStatus maps a status code directly. flattenMessages builds one lower-cased text from the
 * whole cause chain, which is the form isNetworkMessage expects for its substring checks.
 */
package com.cv.bellafen.cloudsystem.sync;

import com.cv.bellafen.common.exceptions.DSException;

import java.net.HttpURLConnection;
import java.util.Locale;

import unnamed.AuthFailure;
import unnamed.CloudFileUnavailableException;
import unnamed.StringFormatter;
import unnamed.Utils2;

/**
 * Converts transport and API failures into stable user-facing provider errors.
 */
public abstract class CloudProviderErrorUtils {
    /**
     * Joins up to 1024 characters of each message in the cause chain, lower-cased.
     */
    public static String flattenMessages(Exception error) {
        StringBuilder errorMessage = new StringBuilder();
        Throwable current = error;
        int depth = 0;
        // The walk stops after 20 links so a very long or cyclic cause chain cannot loop forever,
        // and each message is cut to 1024 characters to bound the result.
        while (current != null && depth < 20) {
            if (current.getMessage() != null) {
                // A leading space separates messages, so "Timed Out" caused by "Connection Reset"
                // yields " timed out connection reset".
                errorMessage.append(' ');
                errorMessage.append(current.getMessage(), 0, Math.min(1024, current.getMessage().length()));
            }
            current = current.getCause();
            depth++;
        }
        // Locale.ROOT keeps lower-casing independent of the device language, so the fixed English
        // substrings in isNetworkMessage still match.
        return errorMessage.toString().toLowerCase(Locale.ROOT);
    }

    /**
     * Returns DSExceptions unchanged and wraps recognised sync failures;
     * any other error yields null.
     */
    public static DSException toProviderFailure(CloudProviderErrors.Provider provider, Exception error) {
        // SyncFailure is itself a DSException, so a SyncFailure passed in directly is returned as
        // is rather than wrapped.
        if (error instanceof DSException) {
            return (DSException) error;
        }
        // Only a SyncFailure found deeper in the chain, or one newly classified from it, gets
        // wrapped; a null error also ends at the final null.
        SyncFailure syncFailure = SyncFailure.fromThrowable(error);
        if (syncFailure != null) {
            return new CloudProviderErrors.Failure(provider,
                    syncFailure.kind,
                    syncFailure.getMessage(),
                    error,
                    syncFailure.httpStatus,
                    syncFailure.kind.name(),
                    syncFailure.retryDelayMillis,
                    false);
        }
        return null;
    }

    public static DSException fromHttpStatus(CloudProviderErrors.Provider provider,
                                      int status,
                                      String rawMessage,
                                      long retryDelayMillis,
                                      Throwable cause) {
        // A null message falls back to a label built from the status, so the result always has raw
        // text.
        String raw = rawMessage == null ? StringFormatter.concatIntPrefix(status, "http") : rawMessage;
        String providerName = provider.label;
        // 401 and 404 get their own exception types and skip the kind mapping below, so they never
        // carry contactSupport or the retry delay.
        if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
            return new AuthFailure(provider, status, raw, cause);
        }
        if (status == HttpURLConnection.HTTP_NOT_FOUND) {
            return new CloudFileUnavailableException(provider, status, raw, cause);
        }
        boolean contactSupport = false;
        SyncFailure.Kind kind;
        String message;
        // Besides the HttpURLConnection constants, 423 is Locked, 429 Too Many Requests and 507
        // Insufficient Storage.
        switch (status) {
            case HttpURLConnection.HTTP_FORBIDDEN:
                kind = SyncFailure.Kind.PERMISSION;
                message = Utils2.concatTwo(providerName, " denied access. Check file permissions or organization settings.");
                break;
            case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                kind = SyncFailure.Kind.NETWORK;
                message = "Connection interrupted. Sync will retry later.";
                break;
            case HttpURLConnection.HTTP_CONFLICT:
            case HttpURLConnection.HTTP_GONE:
            case HttpURLConnection.HTTP_PRECON_FAILED:
                kind = SyncFailure.Kind.CONFLICT;
                message = Utils2.concatTwo(providerName, " changed. Sync will check again.");
                break;
            case HttpURLConnection.HTTP_ENTITY_TOO_LARGE:
                kind = SyncFailure.Kind.FILE_TOO_LARGE;
                message = Utils2.concatThree("This file exceeds your ", providerName, " account\u2019s upload limit.");
                break;
            case HttpURLConnection.HTTP_UNSUPPORTED_TYPE:
                kind = SyncFailure.Kind.INVALID;
                message = Utils2.concatTwo(providerName, " does not support this file format.");
                break;
            case 423:
                kind = SyncFailure.Kind.PERMISSION;
                message = Utils2.concatThree("Unlock the file in ", providerName, " to resume sync.");
                break;
            case 429:
                kind = SyncFailure.Kind.THROTTLED;
                message = Utils2.concatTwo(providerName, " is receiving too many requests. Sync will retry later.");
                break;
            case 507:
                kind = SyncFailure.Kind.CLOUD_FULL;
                message = Utils2.concatTwo(providerName, " storage is full. Free up space to resume uploads.");
                break;
            default:
                // Any unlisted status lands here: 503 becomes SERVER with a retry message, while
                // 400, or any other code below 500, becomes INVALID and is the only case that sets
                // contactSupport.
                if (status >= 500) {
                    kind = SyncFailure.Kind.SERVER;
                    message = Utils2.concatTwo(providerName, " is unavailable. Sync will retry later.");
                } else {
                    kind = SyncFailure.Kind.INVALID;
                    message = Utils2.concatTwo(providerName, " could not process sync. Try syncing again. If the error keeps happening, contact support.");
                    contactSupport = true;
                }
                break;
        }
        // The status and raw text are kept alongside the user message, and retryDelayMillis is
        // passed through as given.
        return new CloudProviderErrors.Failure(provider, kind, message, cause, status, raw, retryDelayMillis, contactSupport);
    }

    /**
     * Expects lower-cased text such as flattenMessages returns, since every check is
     * case-sensitive; a null message throws NullPointerException.
     */
    public static boolean isNetworkMessage(String message) {
        return message.contains("networkerror") ||
                message.contains("network error") ||
                message.contains("timed out") ||
                message.contains("unexpected end of stream") ||
                message.contains("failed to connect") ||
                message.contains("connection reset") ||
                message.contains("network is unreachable");
    }
}
