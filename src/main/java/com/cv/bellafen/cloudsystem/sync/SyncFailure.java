/*
 * Exception carrying a failure Kind, an HTTP status and a retry delay, used both as a thrown error
 * and as the classification result. fromThrowable walks a cause chain and maps the first
 * recognisable link to DEVICE_FULL, CONFLICT or NETWORK, returning any SyncFailure already in the
 * chain. fromCloudException builds provider-side results that all report HTTP 412. isRetryable
 * then tells callers which kinds are worth retrying.
 */
package com.cv.bellafen.cloudsystem.sync;

import android.database.sqlite.SQLiteFullException;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.cv.bellafen.common.exceptions.DSException;

import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * Stable sync outcome for retry decisions and user-facing status.
 */
public class SyncFailure extends DSException {
    /**
     * Drives isRetryable and is copied into CloudProviderErrors.Failure by toProviderFailure.
     */
    public final Kind kind;
    /**
     * 0 when the failure did not come from an HTTP response, as in every fromThrowable result.
     */
    public final int httpStatus;
    public final long retryDelayMillis;

    public enum Kind {
        NETWORK,
        THROTTLED,
        SERVER,
        CLOUD_FULL,
        DEVICE_FULL,
        FILE_TOO_LARGE,
        PERMISSION,
        INVALID,
        CONFIGURATION,
        PROVIDER_LIMIT,
        UNKNOWN,
        CONFLICT,
        MISSING;

    }

    public SyncFailure(Kind kind, String message, Throwable cause, int httpStatus, long retryDelayMillis) {
        super(message, cause, false);
        this.kind = kind;
        this.httpStatus = httpStatus;
        // Negative delays are clamped, so -500 is stored as 0.
        this.retryDelayMillis = Math.max(0, retryDelayMillis);
    }

    public static SyncFailure fromThrowable(Throwable throwable) {
        int depth = 0;
        Throwable current = throwable;
        // Checks run link by link from the outermost exception, so the first link matching any
        // test wins: a SocketException wrapping a disk-full ErrnoException is NETWORK, not
        // DEVICE_FULL. The 20-link cap bounds long or cyclic chains.
        while (current != null && depth < 20) {
            if (current instanceof SyncFailure) return (SyncFailure) current;
            if (current instanceof ErrnoException) {
                int errno = ((ErrnoException) current).errno;
                // Only ENOSPC and EDQUOT count; other errno values fall through to the message
                // checks.
                if (errno == OsConstants.ENOSPC || errno == OsConstants.EDQUOT) {
                    return new SyncFailure(Kind.DEVICE_FULL,
                            "Device storage is full. Free up space and try syncing again.",
                            current,
                            0,
                            0
                    );
                }
            }
            if (current instanceof SQLiteFullException) {
                return new SyncFailure(Kind.DEVICE_FULL,
                        "Device storage is full. Free up space and try syncing again.",
                        current,
                        0,
                        0);
            }
            // A null message becomes empty text and matches none of the phrases; lower-casing with
            // Locale.ROOT lets "No space left on device" match.
            String text = current.getMessage() == null ? "" : current.getMessage().toLowerCase(Locale.ROOT);
            if (text.contains("enospc") ||
                    text.contains("edquot") ||
                    text.contains("free device space") ||
                    text.contains("no space left on device") ||
                    text.contains("disk quota exceeded") ||
                    text.contains("database or disk is full")) {
                return new SyncFailure(Kind.DEVICE_FULL,
                        "Device storage is full. Free up space and try syncing again.",
                        current,
                        0,
                        0);
            }
            // Unlike the storage phrases, this match is case-sensitive on the raw message.
            if (current.getMessage() != null && current.getMessage().contains("File changed during sync")) {
                return new SyncFailure(Kind.CONFLICT,
                        "File changed. Retrying sync.",
                        current,
                        0,
                        0);
            }
            // Reached only when no storage or conflict test matched on this link.
            if (current instanceof SocketException ||
                    current instanceof SocketTimeoutException ||
                    current instanceof UnknownHostException ||
                    current instanceof InterruptedIOException) {
                return new SyncFailure(Kind.NETWORK,
                        "Connection interrupted. Retrying later.",
                        current,
                        0,
                        0);
            }
            // For IOException("write failed") caused by ErrnoException ENOSPC, the outer link
            // matches nothing and the cause then yields DEVICE_FULL.
            current = current.getCause();
            depth++;
        }
        // Null means no link was recognised; toProviderFailure then also returns null.
        return null;
    }

    public static DSException fromCloudException(Exception error) {
        // The provider reason is always empty here, so only the final branch is reached.
        String reason = "";

        if (reason.contains("storagequota") ||
                reason.equals("storage_limit_exceeded") ||
                reason.equals("insufficient_space")) {
            // Every branch reports HTTP 412 as the status, whatever the reason.
            return new SyncFailure(Kind.CLOUD_FULL,
                    "Cloud storage is full.",
                    error,
                    HttpURLConnection.HTTP_PRECON_FAILED,
                    0);
        }
        if (reason.equals("file_size_limit_exceeded")) {
            return new SyncFailure(Kind.FILE_TOO_LARGE,
                    "File exceeds this cloud account\u2019s upload limit.",
                    error,
                    HttpURLConnection.HTTP_PRECON_FAILED,
                    0);
        }
        if (reason.contains("ratelimit") ||
                reason.equals("too_many_requests") ||
                reason.equals("too_many_write_operations") ||
                reason.equals("dailylimitexceeded") ||
                reason.equals("quotaexceeded")) {
            return new SyncFailure(Kind.THROTTLED,
                    "Cloud is busy. Retrying later.",
                    error,
                    HttpURLConnection.HTTP_PRECON_FAILED,
                    reason.equals("dailylimitexceeded")
                            ? Math.max(3600L, 0L)
                            : 0);
        }
        // CONFLICT is a retryable kind, so this result leads callers using isRetryable to retry.
        return new SyncFailure(Kind.CONFLICT,
                "Cloud changed. Retrying sync.",
                error,
                HttpURLConnection.HTTP_PRECON_FAILED,
                0);
    }

    public boolean isRetryable() {
        // NETWORK, THROTTLED, SERVER and CONFLICT are retryable; the storage, size, permission,
        // invalid, configuration, limit, unknown and missing kinds return false.
        return kind == Kind.NETWORK ||
                kind == Kind.THROTTLED ||
                kind == Kind.SERVER ||
                kind == Kind.CONFLICT;
    }

}
