package unnamed;

import android.util.Log;

import com.cv.bellafen.cloudsystem.sync.SyncErrors;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * Per-run diagnostic tracer for cloud sync runs.
 * Every recorded identifier passes through {@link #sanitize(String)}.
 */
public final class CloudSyncLogger {

    private static final String TAG = "CloudSync";

    public final String provider;
    public final String runId;
    public final long startNanos;

    public String phase = "created";
    public final LinkedHashMap<String, Long> callCounts = new LinkedHashMap<>();
    public final LinkedHashMap<String, long[]> payloadSizes = new LinkedHashMap<>();

    public CloudSyncLogger(String provider) {
        this.provider = sanitize(provider);
        // The run id is the first 8 characters of a random UUID, enough to tell runs apart within
        // the logs.
        this.runId = UUID.randomUUID().toString().substring(0, 8);
        this.startNanos = System.nanoTime();
    }

    /**
     * Sanitizes a free-form diagnostic value: rejects anything that is not a short
     * provider-token-shaped string, so user content and secrets can never leak into logs.
     */
    public static String sanitize(String value) {
        // Only 1 to 80 characters of letters, digits, underscore, dot or hyphen pass; null, empty
        // or longer values all become "redacted".
        if (value != null && value.matches("[A-Za-z0-9_.-]{1,80}")) {
            return value;
        }
        return "redacted";
    }

    /** Logs a categorized error to Logcat. */
    public final void logError(int operation, String operationName, Throwable exception) {
        String provider = this.provider;
        String runId = this.runId;
        String phase = this.phase;
        // A failure while formatting or writing the entry is swallowed so that logging can never
        // abort a sync.
        try {
            Log.e(TAG, "[CloudSync][run=" + runId + "][provider=" + provider + "][phase="
                    + phase + "] operation=" + sanitize(operationName) + " "
                    + SyncErrors.describeFailure(exception),
                    SyncErrors.wrapWithCauseChain(exception, provider, phase, operation, runId));
        } catch (RuntimeException ignored) {
            // No-op: logging must never break the flow of a sync.
        }
    }

    /** Coarse, provider-agnostic phase derived from the HTTP method and endpoint category. */
    public final void classifyPhase(String method, String endpoint) {
        String e = endpoint == null ? "" : endpoint.toLowerCase(java.util.Locale.ROOT);
        String phase;
        // The order of checks decides overlaps: a delta endpoint sent with PUT counts as
        // "changes", and any PUT without earlier matches counts as "upload".
        if (e.contains("changes") || e.contains("delta") || e.contains("list_folder/continue") || e.contains("get_latest_cursor")) {
            phase = "changes";
        } else if (e.contains("upload") || e.contains("session") || "PUT".equals(method)) {
            phase = "upload";
        } else if (e.contains("download") || e.contains("/content")) {
            phase = "download";
        } else if ("DELETE".equals(method) || e.contains("delete_v2")) {
            phase = "delete";
        } else if (e.contains("list_folder") || e.contains("/children") || "GET".equals(method) && e.endsWith("/files")) {
            phase = "listing";
        } else {
            phase = "metadata";
        }
        recordPhase(phase);
    }

    /** Counts calls per phase and how many of them carried a non-empty request and response value. */
    public final void recordPayload(String phase, String requestDigest, String responseDigest) {
        // Each slot holds three counts: total calls, calls with a non-empty request digest, and
        // calls with a non-empty response digest.
        synchronized (this) {
            long[] slot = payloadSizes.get(sanitize(phase));
            if (slot == null) {
                slot = new long[3];
                payloadSizes.put(sanitize(phase), slot);
            }
            slot[0]++;
            if (requestDigest != null && !requestDigest.isEmpty()) slot[1]++;
            if (responseDigest != null && !responseDigest.isEmpty()) slot[2]++;
        }
    }

    public final void recordPhase(String phase) {
        synchronized (this) {
            String key = sanitize(phase);
            Long current = callCounts.get(key);
            callCounts.put(key, current == null ? 1L : current + 1);
        }
    }

    /**
     * Sets the current phase and builds a summary line; it goes to Logcat for the summary
     * phases and to Crashlytics when requested.
     */
    public final void logPhase(boolean crashlytics, String phase, Object... keyValues) {
        // Keys and non-numeric values are sanitized, so nothing user-controlled reaches the log.
        this.phase = sanitize(phase);
        StringBuilder builder = new StringBuilder("[CloudSync][run=").append(runId)
                .append("][provider=").append(provider)
                .append("][phase=").append(this.phase)
                .append("] elapsedMs=").append((System.nanoTime() - startNanos) / 1_000_000L);
        // Key-value pairs are read two at a time; an odd trailing key without a value is ignored.
        for (int index = 0; index + 1 < keyValues.length; index += 2) {
            builder.append(' ').append(sanitize(String.valueOf(keyValues[index]))).append('=');
            Object value = keyValues[index + 1];
            // Numbers and booleans are logged as they are, while any other value goes through
            // sanitize.
            builder.append(value instanceof Number || value instanceof Boolean
                    ? value : sanitize(String.valueOf(value)));
        }
        try {
            // Only the three summary phases go to Logcat; every phase can still go to Crashlytics
            // when requested.
            if ("request_summary".equals(this.phase) || "metadata_summary".equals(this.phase)
                    || "schema_preserved".equals(this.phase)) {
                Log.i(TAG, builder.toString());
            }
            if (crashlytics) {
                FirebaseCrashlytics.getInstance().log(builder.toString());
            }
        } catch (RuntimeException ignored) {
            // No-op: logging must never break the flow of a sync.
        }
    }
}
