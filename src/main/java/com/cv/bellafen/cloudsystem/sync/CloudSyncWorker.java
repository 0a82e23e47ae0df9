/*
 * Runs one cloud sync attempt as a WorkManager worker and turns each outcome into a skip,
 * deferral, retry, cancellation or failure, reflected in progress state, notifications and
 * event-bus posts. doWork checks the worker name, a per-account cancellation timestamp and any
 * edits in progress. prepareSync then picks the default account, resets the state store and
 * honours a stored retry deadline. runSync promotes the work to a foreground data-sync job and
 * drives CloudSyncEngine passes. Errors go through handleFailure or cancelledResult, and
 * releaseResources runs after every started attempt to close progress, delete scratch directories,
 * cancel the notification and log summaries. The static LOCK, syncActive and activeWorker fields
 * are shared with other code to serialise runs and expose the live worker.
 */
package com.cv.bellafen.cloudsystem.sync;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;
import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.NetChecks;
import com.cv.bellafen.common.misc.SType;
import com.cv.bellafen.common.misc.UtilBusEvent;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import unnamed.AppUtils2;
import unnamed.AppUtils3;
import unnamed.BaseCloudFileSystem;
import unnamed.CloudAccount;
import unnamed.CloudSyncLogger;
import unnamed.CompositeBase;
import unnamed.DocumentSyncHelper;
import unnamed.ScannerDirectories;
import unnamed.SyncNotifier;
import unnamed.SyncProgressTracker;
import unnamed.TransferHelper;

/**
 * Instances are handed as the owning worker to CloudSyncEngine, SyncProgressTracker and
 * SyncNotifier, and per-run fields are filled in step by step by doWork, prepareSync and runSync.
 */
public class CloudSyncWorker extends Worker {
    /**
     * Held for the whole body of doWork, so within one process only one instance of this worker
     * runs a sync at a time.
     */
    public static final Object LOCK = new Object();
    /**
     * Set true when a run passes the cancellation gate and reset in releaseResources; volatile so
     * other threads see the change without taking LOCK.
     */
    public static volatile boolean syncActive;
    public static volatile CloudSyncWorker activeWorker;

    /**
     * Engine for the current discovery pass; runSync creates a new one per attempt and sets it to
     * null after a recovered first attempt.
     */
    public CloudSyncEngine session;
    public CloudAccount account;
    public SyncStateStore stateStore;

    public CloudSyncLogger syncLogger;
    /**
     * Read together with WorkManager's own stop flag in isStopping, so either source halts the run
     * at its next check.
     */
    public volatile boolean stopRequested;
    public boolean flag;
    /**
     * Created in prepareSync, so it is null for runs that stop or fail before that; every user
     * here checks it or runs only after prepareSync.
     */
    public volatile SyncProgressTracker activeSession;
    /**
     * SHA-256 hex of the selected account key, used as the suffix of per-account preference keys
     * such as SYNC_CANCELLED_AT_ and SYNC_FOREGROUND_RETRY_.
     */
    public volatile String accountHash;
    /**
     * Set only once runSync reaches the foreground setup; releaseResources and handleFailure use
     * its presence to decide whether a notification exists to cancel or update.
     */
    public SyncNotifier notificationHelper;

    public CloudSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    // Finds the cloud account chosen as default.
    public static CloudAccount selectAccount() throws SyncFailure {
        // The first account whose buildKey equals the stored DEFAULT_ACCOUNT string wins; an empty
        // list or no match leaves account null.
        List<CloudAccount> accounts = CVDatabaseHandler.getInstance().getCloudConnections();
        CloudAccount account = null;
        for (CloudAccount item : accounts) {
            String defaultKey = ModuleAppConfig.instance.getPreferenceHelper().getString("DEFAULT_ACCOUNT");
            if (TextUtils.equals(defaultKey, item.buildKey())) {
                account = item;
                break;
            }
        }
        // A CONFIGURATION failure reaches doWork's generic catch through prepareSync and is then
        // classified by handleFailure.
        if (account == null) {
            throw new SyncFailure(SyncFailure.Kind.CONFIGURATION, "Choose a cloud account to resume sync.", null, 0, 0L);
        }
        return account;
    }

    /**
     * WorkManager calls this when it stops the work, possibly while doWork is still unwinding, so
     * the tracker is closed here so the UI does not keep showing a running sync.
     */
    @Override
    public final void onStopped() {
        if (activeSession != null) {
            try {
                // The network constraint is no longer met.
                boolean waitingForProcess = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && getStopReason() == WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
                // On API 31 and later, a stop caused by the connectivity constraint gives WAITING
                // with the waiting text; an older API or any other stop reason gives PAUSED.
                activeSession.finish(waitingForProcess ? SyncProgressBatch.Status.WAITING : SyncProgressBatch.Status.PAUSED,
                        ModuleAppConfig.instance.getString(waitingForProcess ? R.string.sync_progress_waiting : R.string.sync_progress_paused));
            } catch (RuntimeException x) {
                if (syncLogger != null) {
                    syncLogger.logError(super.getRunAttemptCount(), "progress_stop", x);
                }
            }
            // Observers of settings progress are told to refresh whether or not finish succeeded.
            EventBus.getDefault().post(new UtilBusEvent.EventSettingProgress());
        }
    }
    @NonNull
    @Override
    public final Result doWork() {
        // A leftover periodic request does no work.
        if ("SYNC_PERIODIC_UNIQUE_ID".equals(getInputData().getString("WORKER_NAME"))) {
            return Result.success();
        }
        // The lock is held through releaseResources in the finally block, so the next queued
        // worker cannot start until cleanup has finished.
        synchronized (LOCK) {
            // Work already stopped before it got the lock skips everything and returns failure.
            if (!isStopped()) {
                // Sync must not start for an account whose sync was cancelled.
                ModuleAppConfig app = ModuleAppConfig.instance;
                // The hashed stored key ("" when unset) equals the accountHash that prepareSync
                // later derives, because selectAccount requires the account key and the stored
                // string to be equal.
                String selectedHash = SyncStateStore.sha256Hex(app.getPreferenceHelper().prefs.getString("DEFAULT_ACCOUNT", ""));
                // Any positive cancellation timestamp for this account blocks the run; it then
                // falls through to the failure result without touching shared state.
                if (PreferenceManager.getDefaultSharedPreferences(app)
                        .getLong("SYNC_CANCELLED_AT_".concat(selectedHash), 0L) <= 0L) {
                    CloudSyncWorker.activeWorker = this;
                    CloudSyncWorker.syncActive = true;
                    // A placeholder logger so the catch and finally paths can log even if
                    // prepareSync throws before it creates a logger named after the account type.
                    syncLogger = new CloudSyncLogger("UNSELECTED");
                    try {
                        boolean appOpenPending = getInputData().getBoolean("SYNC_APP_OPEN_REQUEST", false);
                        // App-open requests are deferred only when the edit counter exceeds 1;
                        // other requests are deferred when TransferHelper reports an edit in
                        // progress. Either deferral returns success, so WorkManager does not retry
                        // it.
                        if (appOpenPending ? TransferHelper.editCounter.exceeds(1) : TransferHelper.isEditInProgress(true)) {
                            syncLogger.logPhase(true, "worker_deferred", "reason", "editing");
                            return Result.success();
                        }
                        // False means a stored retry deadline is still in the future; returning
                        // retry lets WorkManager back off and check again.
                        if (!prepareSync()) {
                            return Result.retry();
                        }
                        return runSync();
                    } catch (DSException.WorkerStoppedException e) {
                        return cancelledResult();
                    } catch (Exception e) {
                        // The foreground start may be rejected anywhere in the cause chain.
                        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                            if ("android.app.ForegroundServiceStartNotAllowedException".equals(cause.getClass().getName())) {
                                return handleForegroundStartBlocked();
                            }
                            // Stops on a self-referencing cause so the walk cannot loop forever.
                            if (cause.getCause() == cause) {
                                break;
                            }
                        }
                        // If handleFailure itself throws, both exceptions are reported and the run
                        // ends in failure without a retry.
                        try {
                            return handleFailure(e);
                        } catch (RuntimeException x) {
                            syncLogger.logPhase(true, "failure_reporting_failed");
                            AppUtils2.reportSyncFailure(e, syncLogger, false, super.getRunAttemptCount());
                            AppUtils2.reportSyncFailure(x, syncLogger, false, super.getRunAttemptCount());
                            return Result.failure();
                        }
                    } finally {
                        // Runs after every return inside the try, including deferrals, retries and
                        // cooldowns, so the flags and scratch files are always reset.
                        releaseResources();
                    }
                }
            }
            // Reached when the work was already stopped or the account's sync was cancelled.
            return Result.failure();
        }
    }

    /**
     * Reached when Android refuses a foreground start, or when runSync finds the app not in the
     * STARTED state on API 31 and later; the run is marked paused with the open-app text.
     */
    public final Result handleForegroundStartBlocked() {
        if (isStopping()) {
            return cancelledResult();
        }
        syncLogger.logPhase(true, "worker_deferred", "reason", "foreground_start_blocked");
        activeSession.finish(SyncProgressBatch.Status.PAUSED,
                ModuleAppConfig.instance.getString(R.string.sync_progress_open_app));
        boolean appOpenPending = getInputData().getBoolean("SYNC_APP_OPEN_REQUEST", false);
        // App-open requests record no retry marker, since they are tied to the app being opened.
        if (!appOpenPending) {
            String hash = this.accountHash;
            boolean explicitRequest = getInputData().getBoolean("SYNC_EXPLICIT_REQUEST", false);
            // Record the blocked start for this account; explicit requests rank higher.
            synchronized (SyncScheduler.LOCK) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ModuleAppConfig.instance);
                if (preferences.getLong("SYNC_CANCELLED_AT_" + hash, 0L) == 0L) {
                    String retryKey = "SYNC_FOREGROUND_RETRY_" + hash;
                    // Priorities only rise here: a stored 2 is replaced by an explicit 3, while a
                    // stored 3 stays when a later background run stores 2. runSync removes the key
                    // once a foreground start succeeds.
                    int priority = explicitRequest ? 3 : 2;
                    if (priority > preferences.getInt(retryKey, 0)) {
                        preferences.edit().putInt(retryKey, priority).apply();
                    }
                }
            }
        }

        // Retry while the app is still visible; otherwise finish quietly.
        if (!isStopping() && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return Result.retry();
        }
        return Result.success();
    }

    // Sync execution.
    public final Result runSync() throws DSException, IOException, InterruptedException, NoSuchAlgorithmException, java.util.concurrent.ExecutionException {
        // Being offline raises a DSException; doWork's generic catch passes it to handleFailure,
        // which asks SyncErrors whether it is retryable.
        if (!NetChecks.isOnline(ModuleAppConfig.instance)) {
            throw new DSException(ModuleAppConfig.instance.getString(R.string.no_network), false);
        }
        SyncScheduler.checkSyncPreconditions();
        // On API 31 and later a background app may be refused a foreground service start, so the
        // lifecycle is checked before trying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return handleForegroundStartBlocked();
        }
        SyncNotifier notificationHelper = new SyncNotifier(this);
        this.notificationHelper = notificationHelper;
        // Builds the ongoing notification with indeterminate checking progress; id 12322 is the
        // same id that releaseResources cancels.
        notificationHelper.buildOngoingNotification();
        notificationHelper.notificationBuilder.setContentText(ModuleAppConfig.instance.getString(R.string.sync_progress_checking))
                .setProgress(0, 0, true);
        Notification checkingNotification = notificationHelper.notificationBuilder.build();
        // The data-sync foreground service type is passed only on API 29 and later, where the
        // three-argument ForegroundInfo constructor applies.
        ForegroundInfo request = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? new ForegroundInfo(12322, checkingNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                : new ForegroundInfo(12322, checkingNotification);
        // Blocks until the foreground promotion completes; a refusal comes back as an
        // ExecutionException, whose cause chain doWork scans for the start-not-allowed exception.
        setForegroundAsync(request).get();
        // The stop flag is checked again, because the blocking wait above may outlast a stop
        // request.
        if (isStopping()) {
            return cancelledResult();
        }
        SyncProgressTracker tracker = activeSession;
        // Uses the same monitor that releaseResources takes, so the status update and
        // notifyProgress cannot interleave with a finish call.
        synchronized (tracker) {
            // A non-zero total in the tracker's snapshot selects the check-remaining text instead
            // of plain checking.
            boolean hasQueuedSources = ((SyncProgressBatch.Snapshot) tracker.batchState.snapshot).total() > 0;
            DocumentSyncHelper.setSyncStatusMessage(ModuleAppConfig.instance.getString(hasQueuedSources
                    ? R.string.sync_progress_check_remaining
                    : R.string.sync_progress_checking));
            tracker.notifyProgress(true);
        }
        // The generation is read before any pass so the value read afterwards shows whether the
        // data changed while this run was syncing.
        final long generation = stateStore.getStoredLong("generation");

        String hash = this.accountHash;
        boolean appOpenRequest = this.getInputData().getBoolean("SYNC_APP_OPEN_REQUEST", false);
        // Uses the same lock and cancellation guard as handleForegroundStartBlocked. The
        // foreground-retry marker is cleared now that the start succeeded, and for app-open
        // requests the last app-open time is stamped only when hasDayElapsed accepts the stored
        // value (0 when never set).
        synchronized (SyncScheduler.LOCK) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ModuleAppConfig.instance);
            if (preferences.getLong("SYNC_CANCELLED_AT_" + hash, 0L) == 0L) {
                SharedPreferences.Editor editor = preferences.edit()
                        .remove("SYNC_FOREGROUND_RETRY_" + hash);
                String lastAppOpenKey = "SYNC_LAST_APP_OPEN_" + hash;
                long startedAt = System.currentTimeMillis();
                if (appOpenRequest && SyncScheduler.hasDayElapsed(preferences.getLong(lastAppOpenKey, 0L), startedAt)) {
                    editor.putLong(lastAppOpenKey, startedAt);
                }
                editor.apply();
            }
        }

        // A missing remote file gets one more discovery pass after the cached state is reset.
        for (int discoveryAttempt = 0; ; discoveryAttempt++) {
            // A fresh file system and engine are built on each attempt so nothing from a failed
            // pass carries into the retry.
            BaseCloudFileSystem syncManager = CompositeBase.forAccount(this.account);
            syncManager.syncEvents = syncLogger;
            session = new CloudSyncEngine(this);
            session.remoteStore = syncManager;
            session.progressTracker = activeSession;
            try {
                session.runSyncPass();
                break;
            } catch (Exception e) {
                boolean accountChanged = isStopping() || Thread.currentThread().isInterrupted()
                        || !TextUtils.equals(this.account.buildKey(), ModuleAppConfig.instance.getPreferenceHelper().getString("DEFAULT_ACCOUNT"));
                // Rethrows unless this is attempt 0, the run is not stopped and the account has
                // not changed, the error is not a cancellation, and the cause chain holds
                // CloudFileNotFoundException. For example, a not-found error on attempt 0 resets
                // state and runs attempt 1; any error on attempt 1 is thrown.
                if (discoveryAttempt != 0 || accountChanged || SyncErrors.isCancellation(e)
                        || SyncErrors.findCause(e, DSException.CloudFileNotFoundException.class) == null) {
                    throw e;
                }
                syncLogger.logError(super.getRunAttemptCount(), "discovery_recovery", e);
                // Drops the temporary database files, the remote cache and the cursor, and marks
                // the run incomplete, so the second pass rediscovers from scratch.
                session.clearTemporaryDatabaseFiles();
                session = null;
                syncManager.clearCache();
                stateStore.putStoredValue("cursor", null);
                stateStore.putStoredValue("incomplete", "true");
                syncLogger.logPhase(true, "discovery_recovery", "attempt", discoveryAttempt + 1);
            }
        }
        if (isStopping()) {
            return cancelledResult();
        }
        // Clears the retry deadline after success so the next prepareSync does not wait.
        stateStore.putStoredValue("retryAt", null);
        // A follow-up run is scheduled when the generation changed during this run, or when no
        // files were skipped as missing yet the local database hash differs from the stored
        // content hash.
        boolean hasRemainingWork = generation != stateStore.getStoredLong("generation")
                || (session.missingSkippedCount == 0 && !CloudSyncEngine.computeDatabaseHash().equals(session.syncState.getStoredValue("content")));
        if (hasRemainingWork) {
            SyncScheduler.scheduleFollowUp();
        }

        // Posted as sticky so subscribers registered later still receive the file refresh.
        if (session.backupDatabase != null) {
            EventBus.getDefault().postSticky(new UtilBusEvent.Refreshfile());
        }
        // Logs the stored IS_LAST_SYNC_SUCCESS flag, which handleFailure sets to false on failure,
        // together with whether a follow-up was scheduled.
        syncLogger.logPhase(true, "worker_complete", "fullySynced",
                ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("IS_LAST_SYNC_SUCCESS", false), "followUp", hasRemainingWork);

        return Result.success();
    }

    // Releases resources.
    public final void releaseResources() {
        // Each cleanup step has its own try, so one failing step neither skips the others nor
        // replaces the result doWork returns.
        try {
            if (activeSession != null) {
                SyncProgressTracker tracker = activeSession;
                synchronized (tracker) {
                    // Only a tracker that is unfinished and still running is paused; paths that
                    // already called finish keep their status.
                    if (!tracker.finished && ((SyncProgressBatch.Snapshot) tracker.batchState.snapshot).running()) {
                        tracker.finish(SyncProgressBatch.Status.PAUSED,
                                ModuleAppConfig.instance.getString(R.string.sync_progress_paused));
                    }
                }
            }
        } catch (RuntimeException x) {
            syncLogger.logError(super.getRunAttemptCount(), "progress_save_failed", x);
        }

        try {
            if (session != null) {
                session.clearTemporaryDatabaseFiles();
            }
        } catch (Exception x) {
            syncLogger.logError(super.getRunAttemptCount(), "resource_cleanup_failed", x);
        }

        try {
            // This is the same scratch directory that prepareSync clears at the start of a run.
            AppUtils3.deleteRecursively(ScannerDirectories.getCloudSyncDir(ModuleAppConfig.instance));
        } catch (Throwable th) {
            Log.e("SYNC_HANDLER", "Error:", th);
        }

        try {
            if (notificationHelper != null) {
                // The notification is cancelled only if runSync got as far as creating it.
                NotificationManagerCompat.from(ModuleAppConfig.instance).cancel(12322);
            }
        } catch (RuntimeException x) {
            syncLogger.logError(super.getRunAttemptCount(), "notification_cleanup_failed", x);
        }
        // The run flags are cleared before the summaries are logged, so other code sees the worker
        // as gone even if logging is slow.
        syncActive = false;
        activeWorker = null;

        CloudSyncLogger logger = this.syncLogger;
        LinkedHashMap<String, long[]> metadata;
        // Arrays are cloned under the logger's monitor so the summary reads a stable copy.
        // counts[0] is the item count, and counts[1] and counts[2] are the present revisions and
        // checksums; for example {10,7,9} logs revisionMissing 3 and checksumMissing 1.
        synchronized (logger) {
            metadata = new LinkedHashMap<>();
            for (Map.Entry<String, long[]> entry : logger.payloadSizes.entrySet()) {
                metadata.put(entry.getKey(), entry.getValue().clone());
            }
        }
        // Logs a NONE row when nothing was recorded, so a metadata summary line is always written.
        if (metadata.isEmpty()) {
            logger.logPhase(true, "metadata_summary", "source", "NONE", "items", 0);
        }
        for (Map.Entry<String, long[]> entry : metadata.entrySet()) {
            long[] counts = entry.getValue();
            logger.logPhase(true, "metadata_summary",
                    "source", entry.getKey(),
                    "items", counts[0],
                    "revisionPresent", counts[1],
                    "revisionMissing", counts[0] - counts[1],
                    "checksumPresent", counts[2],
                    "checksumMissing", counts[0] - counts[2]);
        }

        CloudSyncLogger requestLogger = this.syncLogger;
        LinkedHashMap<String, Long> requests;
        synchronized (requestLogger) {
            requests = new LinkedHashMap<>(requestLogger.callCounts);
        }
        // The summary alternates keys and values, then adds total and measurement; for example
        // {list:3, download:5} gives list,3,download,5,total,8. The BOX_DRIVE and DROP_BOX
        // providers are labelled sdk_dispatches and all others http_dispatches.
        ArrayList<Object> summary = new ArrayList<>();
        long total = 0L;
        for (Map.Entry<String, Long> entry : requests.entrySet()) {
            total += entry.getValue();
            summary.add(entry.getKey());
            summary.add(entry.getValue());
        }
        summary.add("total");
        summary.add(total);
        summary.add("measurement");
        summary.add(!"BOX_DRIVE".equals(requestLogger.provider) && !"DROP_BOX".equals(requestLogger.provider)
                ? "http_dispatches" : "sdk_dispatches");
        requestLogger.logPhase(true, "request_summary", summary.toArray());
        this.syncLogger.logPhase(true, "worker_released");
        try {
            // A sticky full refresh lets a main list that appears later still reload after this
            // run.
            EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList().fullRefresh());
            EventBus.getDefault().post(new UtilBusEvent.EventSettingProgress());
        } catch (RuntimeException x) {
            this.syncLogger.logPhase(true, "observer_refresh_failed");
            AppUtils2.reportSyncFailure(x, this.syncLogger, false, super.getRunAttemptCount());
        }
    }

    // Handles failure and retry.
    public final Result handleFailure(Exception e) {
        // A stop, an interrupt, a cancellation error or a switch of the default account away from
        // this run's account all count as cancellation, so no failure state or retry deadline is
        // recorded.
        if (isStopping() || Thread.currentThread().isInterrupted() ||
                SyncErrors.isCancellation(e) || (account != null && !TextUtils.equals(account.buildKey(), ModuleAppConfig.instance.getPreferenceHelper().getString("DEFAULT_ACCOUNT")))) {
            syncLogger.logError(super.getRunAttemptCount(), "cancelled_response", e);
            return cancelledResult();
        }
        try {
            if (stateStore != null) {
                // Mark the run incomplete so the next run picks it up again.
                stateStore.putStoredValue("incomplete", "true");
            }
        } catch (RuntimeException x) {
            syncLogger.logError(super.getRunAttemptCount(), "incomplete_save_failed", x);
        }
        // Failure is recorded for the whole sync before the error is classified.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("IS_LAST_SYNC_SUCCESS", false);
        SyncFailure summary = SyncFailure.fromThrowable(e);
        boolean online = NetChecks.isOnline(ModuleAppConfig.instance);
        boolean retryable = SyncErrors.isRetryable(e, online);
        // Attempts are counted by WorkManager from 0: a retryable error on attempt 7 retries,
        // while attempt 8 or later ends in failure with the exhausted message.
        boolean exhausted = super.getRunAttemptCount() >= 8;
        boolean willRetry = retryable && !exhausted;
        String userMessage = SyncErrors.userMessage(e, online, exhausted);
        String operation = syncLogger.phase;
        AppUtils2.reportSyncFailure(e, syncLogger, exhausted, super.getRunAttemptCount());
        // The HTTP status comes from a cloud HTTP error in the cause chain, otherwise from the
        // SyncFailure summary, otherwise it is 0.
        int httpStatus = SyncErrors.findCloudHttpError(e) == null
                ? (summary == null ? 0 : summary.httpStatus)
                : SyncErrors.findCloudHttpError(e).getStatusCode();
        syncLogger.logPhase(true, "worker_failure", "operation", operation, "retryable", retryable, "willRetry", willRetry,
                "attempt", super.getRunAttemptCount(), "online", online, "http", httpStatus,
                "reason", SyncErrors.findCloudHttpError(e) == null ? "none" : SyncErrors.findCloudHttpError(e).getReason());

        if (summary != null && summary.retryDelayMillis > 0L) {
            // Capped at 604,800,000 ms (7*24*60*60*1000). The stored deadline is the capped value
            // plus the current epoch millis; prepareSync checks it before the next run.
            long retryAt = Math.min(summary.retryDelayMillis, 7L * 24L * 60L * 60L * 1000L);
            try {
                if (stateStore != null) {
                    stateStore.putStoredValue("retryAt", String.valueOf(retryAt + System.currentTimeMillis()));
                }
            } catch (RuntimeException x) {
                syncLogger.logError(super.getRunAttemptCount(), "cooldown_save_failed", x);
            }
        }

        // A missing remote file makes the cached discovery state stale.
        DSException.CloudFileNotFoundException protocolFailure = SyncErrors.findCause(e, DSException.CloudFileNotFoundException.class);
        // Clears the cursor, the cloud file map and the stored settings for the account type, so
        // the next run rediscovers remote files.
        if (protocolFailure != null) {
            try {
                if (stateStore != null) {
                    stateStore.putStoredValue("cursor", null);
                }
                LocalDatabase.getInstance().clearCloudFilesMap();
                if (account != null) {
                    BaseCloudFileSystem.clearSettings(account.type);
                }
                syncLogger.logPhase(true, "cache_invalidated", "reason", "resource_unavailable");
            } catch (RuntimeException x) {
                syncLogger.logError(super.getRunAttemptCount(), "cache_invalidation_failed", x);
            }
        }

        // The user-facing status is updated on every non-cancelled failure, whether or not it will
        // retry.
        DocumentSyncHelper.setSyncStatusMessage(userMessage);

        if (activeSession != null) {
            String progressMessage;
            // When offline and retrying, the tracker shows the waiting text rather than the error
            // message.
            if (!online && willRetry) {
                progressMessage = ModuleAppConfig.instance.getString(R.string.sync_progress_waiting);
            } else {
                progressMessage = userMessage;
            }
            try {
                // WAITING when a retry follows, ATTENTION when the failure is final.
                activeSession.finish(willRetry ? SyncProgressBatch.Status.WAITING : SyncProgressBatch.Status.ATTENTION,
                        progressMessage);
            } catch (RuntimeException x) {
                syncLogger.logError(super.getRunAttemptCount(), "progress_save_failed", x);
            }
        }

        if (!willRetry) {
            // The most specific cause is chosen in order: authentication, then conflict
            // resolution, then a SyncFailure summary, then the raw exception.
            Exception notificationError = SyncErrors.findCause(e, DSException.AuthException.class);
            if (notificationError == null) {
                notificationError = SyncErrors.findCause(e, DSException.SyncConflictResolutionNeeded.class);
                if (notificationError == null) {
                    notificationError = SyncFailure.fromThrowable(e);
                    if (notificationError == null) {
                        notificationError = e;
                    }
                }
            }
            // Only authentication and conflict errors raise a notification, and only when runSync
            // created the notification helper.
            if (notificationHelper != null) {
                if (notificationError instanceof DSException.AuthException) {
                    notificationHelper.showErrorNotification("AUTH_ERROR", userMessage, accountHash);
                } else if (notificationError instanceof DSException.SyncConflictResolutionNeeded) {
                    notificationHelper.showErrorNotification("SYNC_CONFLICT_ERROR", userMessage, accountHash);
                }
            }
            // Sticky, so an error screen opened later still receives the final error with its
            // account type (null when no account was selected) and hash.
            EventBus.getDefault().postSticky(new UtilBusEvent.SyncErrorEvent(
                    notificationError,
                    account != null ? account.type : (SType) null,
                    accountHash
            ));
        }

        return willRetry ? Result.retry() : Result.failure();
    }

    /**
     * True if this worker requested a stop itself or WorkManager stopped it.
     */
    public final boolean isStopping() {
        return stopRequested || isStopped();
    }

    /**
     * Returns failure, not retry, so a cancelled run is not rescheduled by WorkManager.
     */
    public final Result cancelledResult() {
        syncLogger.logPhase(true, "cancelled", "reason", "stopped_interrupted_or_account_changed");
        try {
            String message = ModuleAppConfig.instance.getString(R.string.sync_progress_paused);
            if (activeSession != null) {
                activeSession.finish(SyncProgressBatch.Status.PAUSED, message);
            } else if (account == null || TextUtils.equals(account.buildKey(), ModuleAppConfig.instance.getPreferenceHelper().getString("DEFAULT_ACCOUNT"))) {
                DocumentSyncHelper.setSyncStatusMessage(message);
            }
        } catch (RuntimeException x) {
            syncLogger.logError(super.getRunAttemptCount(), "status_save_failed", x);
        }
        return Result.failure();
    }

    public final boolean prepareSync() throws SyncFailure {
        // A new store per attempt; it is published to the field at once so handleFailure can mark
        // it incomplete even if a later step throws.
        final SyncStateStore attemptStore = new SyncStateStore();
        stateStore = attemptStore;
        // Throws SyncFailure when no default account matches, before any per-account state is
        // touched.
        account = selectAccount();
        accountHash = SyncStateStore.sha256Hex(account.buildKey());
        // Replaces the placeholder logger from doWork with one named after the account type.
        syncLogger = new CloudSyncLogger(account.type.name());
        syncLogger.logPhase(true, "worker_start", "attempt", super.getRunAttemptCount());
        // Binds the store to this account's key before any stored values are read.
        stateStore.resetForOwner(account.buildKey());
        try {
            AppUtils3.deleteRecursively(ScannerDirectories.getCloudSyncDir(ModuleAppConfig.instance));
        } catch (Throwable th) {
            Log.e("SYNC_HANDLER", "Error:", th);
        }
        // Two further scratch locations are removed when present; a failure only logs a warning
        // and does not stop the run.
        File[] obsolete = new File[]{
                new File(ScannerDirectories.getBaseDir(ModuleAppConfig.instance), ".sync_temp"),
                new File(ModuleAppConfig.instance.getFilesDir(), "sync-recovery")
        };
        for (File oldFile : obsolete) {
            try {
                if (oldFile.exists()) {
                    AppUtils3.deleteRecursively(oldFile);
                }
            } catch (Exception x) {
                Log.w("SYNC_HANDLER", "Old sync scratch cleanup deferred");
            }
        }

        activeSession = new SyncProgressTracker(this, this.accountHash, this.syncLogger);
        long retryAt = stateStore.getStoredLong("retryAt");
        long wait = retryAt - System.currentTimeMillis();
        if (wait > 0) {
            // The remaining wait is rounded up to whole seconds: 1500 ms logs 2 and 1 ms logs 1.
            syncLogger.logPhase(true, "cooldown", "remainingSeconds", (wait + 999L) / 1_000L);
            activeSession.finish(SyncProgressBatch.Status.WAITING,
                    ModuleAppConfig.instance.getString(R.string.sync_progress_retry_wait));
            // False makes doWork return retry, so WorkManager backs off and tries again after the
            // cooldown.
            return false;
        }
        return true;
    }
}
