/*
 * Turns sync failures into diagnostic exceptions and user-facing text. Every check walks the cause
 * chain with findCause, bounded at 20 levels, so a wrapped exception is matched by type anywhere
 * below the top. buildSyncException and wrapWithCauseChain produce a replacement exception whose
 * message carries provider, phase, attempt, run and a failure kind, with each original cause
 * replaced by a sanitized class name plus SQLite or errno detail. isRetryable, describeFailure and
 * userMessage share a precedence in which auth, content conflict and cancellation come before
 * SyncFailure's own classification.
 */
package com.cv.bellafen.cloudsystem.sync;

import android.database.sqlite.SQLiteException;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.cv.bellafen.common.exceptions.DSException;

import java.nio.channels.ClosedByInterruptException;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CloudHttpException;
import unnamed.Utils2;

public abstract class SyncErrors {

    /**
     * Returns the summary exception with up to 10 links beneath it, one per original cause, each
     * holding only a sanitized class name, SQLite label or errno and the original stack trace;
     * original messages are not copied. error must be non-null, since the summary reads its class.
     */
    public static Exception wrapWithCauseChain(Throwable error, String providerId, String syncType, int retryCount, String runId) {
        int maxDepth = 10;
        Exception result = buildSyncException(error, providerId, syncType, retryCount, runId);
        Throwable current = result;
        int depth = 0;
        while (error != null && depth < maxDepth) {
            String message = "type=" + sanitizeClassName(error.getClass().getName());
            if (error instanceof SQLiteException) {
                message += " database=" + classifySqliteError(error.getMessage());
            }
            if (error instanceof ErrnoException) {
                message += " errno=" + ((ErrnoException) error).errno + " errnoName=" + errnoNameOf(error);
            }
            Exception inner = new Exception(message);
            inner.setStackTrace(error.getStackTrace());
            // Each new exception is created without a cause, so setting it once here is allowed.
            current.initCause(inner);
            current = inner;
            error = error.getCause();
            depth++;
        }
        return result;
    }

    /**
     * First CloudHttpException within 20 levels of the chain, or null.
     */
    public static CloudHttpException findCloudHttpError(Throwable e) {
        int maxCauseDepth = 20;
        int depth = 0;
        while (e != null && depth < maxCauseDepth) {
            if (e instanceof CloudHttpException) {
                return (CloudHttpException) e;
            }
            e = e.getCause();
            depth++;
        }
        return null;
    }

    /**
     * Symbolic name of the first ErrnoException in the chain; "errno_" plus the number when the
     * lookup returns null or throws, and "none" when there is no such cause.
     */
    public static String errnoNameOf(Throwable e) {
        ErrnoException errnoException = (ErrnoException) findCause(e, ErrnoException.class);
        if (errnoException == null) {
            return "none";
        }
        try {
            String name = OsConstants.errnoName(errnoException.errno);
            if (name != null) {
                return name;
            }
        } catch (RuntimeException ignored) {
            // Return diagnostic error number.
        }
        return "errno_" + errnoException.errno;
    }

    /**
     * The 20-level bound ends the walk on very deep or cyclic chains; a match below that depth is
     * reported as null.
     */
    public static <T extends Throwable> T findCause(Throwable e, Class<T> type) {
        int maxCauseDepth = 20;
        int depth = 0;
        while (e != null && depth < maxCauseDepth) {
            if (type.isInstance(e)) {
                return type.cast(e);
            }
            e = e.getCause();
            depth++;
        }
        return null;
    }

    /**
     * A stopped worker, interruption, cancellation or a channel closed by interrupt anywhere in
     * the chain counts as cancellation.
     */
    public static boolean isCancellation(Throwable e) {
        return findCause(e, DSException.WorkerStoppedException.class) != null
                || findCause(e, InterruptedException.class) != null
                || findCause(e, CancellationException.class) != null
                || findCause(e, ClosedByInterruptException.class) != null;
    }

    /**
     * Auth errors, content conflicts and cancellation are never retried; next SyncFailure decides
     * when it recognizes the error, and only otherwise do concurrent remote edits, missing cloud
     * files, an HTTP name conflict or being offline make it retryable.
     */
    public static boolean isRetryable(Exception e, boolean online) {
        if (findCause(e, DSException.AuthException.class) != null
                || findCause(e, DSException.SyncConflictResolutionNeeded.class) != null
                || isCancellation(e)) {
            return false;
        }
        SyncFailure failure = SyncFailure.fromThrowable(e);
        if (failure != null) {
            return failure.isRetryable();
        }

        return findCause(e, DSException.RemoteDBModifiedBYOtherClient.class) != null
                || findCause(e, DSException.CloudFileNotFoundException.class) != null
                || (findCloudHttpError(e) != null && findCause(e, DSException.FileAlreadyExist.class) != null)
                || !online;
    }

    /**
     * Passes through only 1 to 180 characters from a class-name alphabet; anything else, or null,
     * becomes "redacted". Also applied to provider, phase and run ids.
     */
    public static String sanitizeClassName(String className) {
        if (className == null) {
            return "redacted";
        }
        if (className.matches("[A-Za-z0-9_.$<>-]{1,180}")) {
            return className;
        }
        return "redacted";
    }

    public static Exception buildSyncException(Throwable e, String providerId, String syncType, int retryCount, String runId) {
        SQLiteException sqliteException = (SQLiteException) findCause(e, SQLiteException.class);
        Exception result = new Exception("CloudSync"
                + " provider=" + sanitizeClassName(providerId)
                + " phase=" + sanitizeClassName(syncType)
                + " " + describeFailure(e)
                + " attempt=" + retryCount
                + " run=" + sanitizeClassName(runId)
                + " exception=" + sanitizeClassName(e.getClass().getName())
                + (sqliteException != null ? " database=" + classifySqliteError(sqliteException.getMessage()) : ""));
        result.setStackTrace(e.getStackTrace());
        return result;
    }

    /**
     * Reduces a SQLite message to a fixed label. Schema errors keep their identifier: "no such
     * column: title" gives "no_such_column identifier=title". Other known phrases map to labels in
     * the order checked, and anything else to sqlite_error.
     */
    public static String classifySqliteError(String message) {
        if (message == null) {
            return "sqlite_error";
        }
        Matcher matcher = Pattern.compile("(?i)(duplicate column name|no such column|no such table):\\s*([A-Za-z_][A-Za-z0-9_.]{0,179})(?=\\s|$|[),;])").matcher(message);
        if (matcher.find()) {
            return matcher.group(1).toLowerCase(Locale.ROOT).replace(' ', '_')
                    + " identifier=" + matcher.group(2);
        }
        String lower = message.toLowerCase(Locale.ROOT);
        if (lower.contains("database or disk is full")) {
            return "device_full";
        }
        if (lower.contains("database is locked")) {
            return "database_locked";
        }
        if (lower.contains("database disk image is malformed")) {
            return "database_corrupt";
        }
        if (lower.contains("disk i/o error")) {
            return "disk_io_error";
        }
        if (lower.contains("readonly") || lower.contains("read-only")) {
            return "database_read_only";
        }
        return "sqlite_error";
    }

    /**
     * Kind follows a fixed precedence, so an auth error wrapped around a database error reports
     * AUTH. Status comes from the CloudHttpException, else from SyncFailure, else 0.
     */
    public static String describeFailure(Throwable e) {
        CloudHttpException http = findCloudHttpError(e);
        SyncFailure failure = SyncFailure.fromThrowable(e);
        return "kind="
                + (findCause(e, DSException.AuthException.class) != null ? "AUTH"
                : isCancellation(e) ? "CANCELLED"
                : findCause(e, DSException.SyncConflictResolutionNeeded.class) != null ? "CONTENT_CONFLICT"
                : findCause(e, DSException.CloudFileNotFoundException.class) != null ? "MISSING"
                : findCause(e, DSException.FileAlreadyExist.class) != null ? "NAME_CONFLICT"
                : findCause(e, SQLiteException.class) != null ? "DATABASE"
                : failure == null ? "UNCLASSIFIED" : failure.kind.name())
                + " http="
                + (http == null ? (failure == null ? 0 : failure.httpStatus) : http.getStatusCode())
                + " reason="
                + (http == null ? "none" : CloudHttpException.formatReason(http.getReason()));
    }

    /**
     * Uses the same precedence as isRetryable; requested selects wording that asks the user to
     * retry rather than promising an automatic retry.
     */
    public static String userMessage(Throwable error, boolean online, boolean requested) {
        DSException.AuthException auth = (DSException.AuthException) findCause(error, DSException.AuthException.class);
        if (auth != null) {
            // An auth failure that carries an HTTP error shows that exception's own message.
            return findCloudHttpError(auth) != null ? auth.getMessage() : "Sign in again to resume sync.";
        }
        if (findCause(error, DSException.SyncConflictResolutionNeeded.class) != null) {
            return "Choose which version to keep.";
        }
        if (isCancellation(error)) {
            return "Sync paused. Your changes are saved.";
        }
        if (findCause(error, DSException.RemoteDBModifiedBYOtherClient.class) != null) {
            return requested
                    ? "Another device is syncing. Try syncing later."
                    : "Another device is syncing. Sync will retry later.";
        }
        SyncFailure failure = SyncFailure.fromThrowable(error);
        if (failure != null) {
            // Retryable failures on a requested sync get action wording; the provider label comes
            // from the HTTP error or defaults to Cloud.
            if (requested && failure.isRetryable()) {
                CloudHttpException http = findCloudHttpError(error);
                String provider = http == null ? "Cloud" : http.getProviderLabel();
                switch (failure.kind) {
                    case NETWORK:
                        return "Connection interrupted. Check your internet and tap Sync now.";
                    case THROTTLED:
                        return Utils2.concatStrings(provider, "\u2019s request limit was reached. Try syncing later.");
                    case SERVER:
                        return Utils2.concatStrings(provider, " is unavailable. Try syncing later.");
                    case CONFLICT:
                        return "Cloud changes interrupted sync. Tap Sync now to try again.";
                    default:
                        break;
                }
            }
            return failure.getMessage();
        }
        if (findCloudHttpError(error) != null
                && findCause(error, DSException.FileAlreadyExist.class) != null) {
            return requested
                    ? "Cloud changed. Try syncing again."
                    : "Cloud changed. Sync will check again.";
        }
        if (findCause(error, DSException.CloudFileNotFoundException.class) != null) {
            return requested
                    ? "A cloud file is unavailable. Check access and try syncing again."
                    : "A cloud file is unavailable. Sync will check again.";
        }
        if (!online) {
            return "Waiting for internet.";
        }
        return "Sync could not finish. Try syncing again. If the error keeps happening, contact support.";
    }
}
