/*
 * Decides whether and when to enqueue the single unique WorkManager job that runs CloudSyncWorker.
 * The decision uses the trigger kind, per-account cancellation and retry state in the default
 * SharedPreferences, network availability and edit activity. App events, local changes, manual
 * requests and follow-ups all pass through enqueueSync, which picks the delay, network constraint,
 * input flags and existing-work policy, or returns null to suppress the sync. cancelUserSync stops
 * the matching worker and records a cancellation that enqueueSync honours until the cancellation
 * is cleared. LOCK serializes cancellation and enqueue decisions, and lastEnqueueNanos throttles
 * automatic enqueues.
 */
package com.cv.bellafen.cloudsystem.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.NetChecks;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.DocumentSyncHelper;
import unnamed.TaskRunner2;
import unnamed.ErrorLogger;
import unnamed.PreferenceStore;
import unnamed.TransferHelper;

public abstract class SyncScheduler {
    /**
     * Held while reading or writing cancellation state and while building and enqueuing a request,
     * so a cancel and an enqueue never interleave.
     */
    public static final Object LOCK = new Object();
    /**
     * Stores the System.nanoTime of the last throttled enqueue (app open or local change); 0
     * disables the two-second throttle for the next such enqueue.
     */
    public static final AtomicLong lastEnqueueNanos = new AtomicLong();

    /**
     * Cancels the running worker only when its work id equals workId and it belongs to the current
     * default account. Otherwise nothing is recorded.
     */
    public static void cancelUserSync(String workId) {
        ModuleAppConfig app = ModuleAppConfig.instance;
        LocalDatabase database = LocalDatabase.getInstance();
        new com.google.gson.Gson();
        new HashMap<>();
        long generation = 0L;
        try {
            // The generation is read outside LOCK and is saved with the cancellation, so a later
            // local change can tell whether data has changed since then.
            generation = Long.parseLong(database.getSyncState("generation"));
        } catch (Exception e) {
            // a missing or malformed generation is stored as 0
        }
        synchronized (LOCK) {
            // Preference keys are suffixed with the SHA-256 hex of the default account, so each
            // account keeps its own cancellation and retry state.
            String accountHash = SyncStateStore.sha256Hex(app.getPreferenceHelper().prefs.getString("DEFAULT_ACCOUNT", ""));
            CloudSyncWorker cloudSyncWorker = CloudSyncWorker.activeWorker;
            // Nothing is cancelled if there is no live worker, if the id differs, or if the worker
            // was started for another account.
            if (cloudSyncWorker == null || cloudSyncWorker.isStopped() || !cloudSyncWorker.getId().toString().equals(workId) || !accountHash.equals(cloudSyncWorker.accountHash)) {
                return;
            }
            cloudSyncWorker.stopRequested = true;
            long now = System.currentTimeMillis();
            // Writing SYNC_LAST_APP_OPEN as now makes the next app-open enqueue wait 24 hours, and
            // removing the foreground retry stops an app open from turning into an immediate
            // retry.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("SYNC_CANCELLED_AT_".concat(accountHash), now).putLong("SYNC_CANCELLED_GENERATION_".concat(accountHash), generation).putLong("SYNC_LAST_APP_OPEN_".concat(accountHash), now).remove("SYNC_FOREGROUND_RETRY_".concat(accountHash)).apply();
            synchronized (TransferHelper.editCounter) {
                // The edit counter is reset under its own monitor, so enqueueSync's edit checks
                // start from zero after a cancel.
                TransferHelper.editCounter.count = 0;
            }
            // Clearing the throttle lets the next automatic enqueue go through without waiting out
            // the two seconds.
            lastEnqueueNanos.set(0L);
            // This name is the same unique work name that enqueueSync uses, so any queued or
            // delayed sync is dropped too.
            WorkManager.getInstance(ModuleAppConfig.instance).cancelUniqueWork("SYNC_NOW_UNIQUE_ID");
            Log.i("CloudSync", "sync_cancelled_by_user");
        }
    }

    public static void clearCancellation(String accountHash) {
        // Once both keys are gone, enqueueSync treats cancelledAt as 0 and no longer blocks
        // automatic triggers for this account.
        PreferenceManager.getDefaultSharedPreferences(ModuleAppConfig.instance).edit().remove("SYNC_CANCELLED_AT_".concat(accountHash)).remove("SYNC_CANCELLED_GENERATION_".concat(accountHash)).apply();
    }

    public static boolean clearCancelledSyncIfAllowed() {
        synchronized (LOCK) {
            // Returns false, leaving any cancellation in place, unless an edit is in progress;
            // otherwise it clears the current account's cancellation and returns true.
            if (!TransferHelper.isEditInProgress(true)) {
                return false;
            }
            String accountHash = SyncStateStore.sha256Hex(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("DEFAULT_ACCOUNT", ""));
            clearCancellation(accountHash);
            return true;
        }
    }

    public static void scheduleFollowUp() {
        CloudSyncWorker cloudSyncWorker = CloudSyncWorker.activeWorker;
        if (cloudSyncWorker == null) {
            // With no worker in memory, APP_OPEN... rather, APPEND_OR_REPLACE chains the follow-up
            // after any unfinished unique work, or replaces that work if it already failed or was
            // cancelled.
            enqueueSync(10000L, ExistingWorkPolicy.APPEND_OR_REPLACE, CloudSyncWorkManager.Trigger.FOLLOW_UP);
            return;
        }
        synchronized (cloudSyncWorker) {
            // only one follow-up per running worker
            if (!cloudSyncWorker.flag) {
                // The flag is set only when enqueueSync returned an Operation, so a suppressed
                // (null) attempt lets a later call try again for the same worker.
                cloudSyncWorker.flag = enqueueSync(10000L, ExistingWorkPolicy.APPEND_OR_REPLACE, CloudSyncWorkManager.Trigger.FOLLOW_UP) != null;
            }
        }
    }

    /**
     * Returns null when the sync is suppressed, otherwise the Operation from enqueueUniqueWork;
     * the stored owner, retryAt and generation are read before taking LOCK.
     */
    public static Operation enqueueSync(long delayMillis, ExistingWorkPolicy existingWorkPolicy, CloudSyncWorkManager.Trigger trigger) {
        SyncStateStore syncState = new SyncStateStore();
        String storedOwner = syncState.getStoredValue("owner");
        long retryAt = syncState.getStoredLong("retryAt");
        CloudSyncWorkManager.Trigger localChange = CloudSyncWorkManager.Trigger.LOCAL_CHANGE;
        long generation = trigger == localChange ? syncState.getStoredLong("generation") : 0L;
        WorkManager workManager = WorkManager.getInstance(ModuleAppConfig.instance);
        PreferenceStore store = ModuleAppConfig.instance.getPreferenceHelper();
        synchronized (LOCK) {
            String accountId = SyncStateStore.sha256Hex(store.prefs.getString("DEFAULT_ACCOUNT", ""));
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ModuleAppConfig.instance);
            long now = System.currentTimeMillis();
            boolean appOpen = trigger == CloudSyncWorkManager.Trigger.APP_OPEN;
            long cancelledAt = preferences.getLong("SYNC_CANCELLED_AT_".concat(accountId), 0L);
            // Sent to the worker as SYNC_EXPLICIT_REQUEST; a foreground retry can overwrite it
            // below.
            boolean explicit = trigger == CloudSyncWorkManager.Trigger.MANUAL || trigger == CloudSyncWorkManager.Trigger.EDIT_RESUME;
            CloudSyncWorkManager.Trigger effectiveTrigger;
            if (appOpen) {
                boolean networkAvailable = NetChecks.isOnline(ModuleAppConfig.instance);
                int foregroundRetry = preferences.getInt("SYNC_FOREGROUND_RETRY_".concat(accountId), 0);
                // With no cancellation, a stored retry value of 3 always becomes a foreground
                // retry, and a value of 2 does so only when online; for example, 2 while offline
                // falls through to the else branch and returns null.
                if (cancelledAt == 0L && (foregroundRetry == 3 || foregroundRetry == 2 && networkAvailable)) {
                    // a pending foreground retry turns the app open into an immediate retry
                    if (TransferHelper.editCounter.exceeds(1)) {
                        return null;
                    }
                    effectiveTrigger = CloudSyncWorkManager.Trigger.FOREGROUND_RETRY;
                    // Only a stored value of 3 marks the retry as explicit.
                    explicit = foregroundRetry == 3;
                    delayMillis = 0L;
                    // Clearing appOpen means the cancellation day rule and the throttle do not
                    // apply, and the worker gets SYNC_APP_OPEN_REQUEST false.
                    appOpen = false;
                } else {
                    if (!networkAvailable) {
                        return null;
                    }
                    // An app-open sync runs at most once per 24 h after SYNC_LAST_APP_OPEN; for
                    // example, a timestamp 3 h old returns null.
                    if (!hasDayElapsed(preferences.getLong("SYNC_LAST_APP_OPEN_".concat(accountId), 0L), now)) {
                        return null;
                    }
                    effectiveTrigger = trigger;
                }
            } else {
                effectiveTrigger = trigger;
            }
            // Only a LOCAL_CHANGE can lift a cancellation by data change, when the current
            // generation differs from the one saved at cancel time.
            boolean generationChanged = effectiveTrigger == localChange && generation != preferences.getLong("SYNC_CANCELLED_GENERATION_".concat(accountId), 0L);
            // a user cancellation blocks automatic syncs until data changes or a day has passed
            if (effectiveTrigger != CloudSyncWorkManager.Trigger.MANUAL && cancelledAt > 0L && !generationChanged && (!appOpen || !hasDayElapsed(cancelledAt, now))) {
                // Every trigger except MANUAL is blocked here; an app open passes only once a day
                // has elapsed since the cancel, for example 25 h later.
                return null;
            }
            if (effectiveTrigger == CloudSyncWorkManager.Trigger.FOLLOW_UP) {
                CloudSyncWorker cloudSyncWorker = CloudSyncWorker.activeWorker;
                // A follow-up is dropped if the current worker has already stopped or an edit is
                // in progress.
                if ((cloudSyncWorker != null && cloudSyncWorker.isStopped()) || TransferHelper.isEditInProgress(true)) {
                    return null;
                }
            }
            if (appOpen || effectiveTrigger == localChange) {
                // App opens are blocked when the edit counter exceeds 1, and local changes while
                // an edit is in progress; the local-change case also clears any cancellation
                // before returning.
                if (appOpen ? TransferHelper.editCounter.exceeds(1) : TransferHelper.isEditInProgress(false)) {
                    if (!appOpen && cancelledAt != 0L) {
                        clearCancellation(accountId);
                    }
                    return null;
                }
                // skip if another automatic enqueue happened less than two seconds ago
                long nanoTime = System.nanoTime();
                long last;
                do {
                    last = lastEnqueueNanos.get();
                    // A stored time later than now is ignored. With the last enqueue 1.5 s ago
                    // this returns null; at 2.5 s the compare-and-set records the new time.
                    if (last != 0L && nanoTime >= last && nanoTime - last < 2000000000L) {
                        return null;
                    }
                } while (!lastEnqueueNanos.compareAndSet(last, nanoTime));
            }
            String ownerDefault = storedOwner == null ? "" : storedOwner;
            String scheduledAccount = store.prefs.getString("SYNC_SCHEDULED_ACCOUNT", ownerDefault);
            // A non-empty scheduled account differing from the current hash means queued work
            // belongs to another account; the stored owner is the fallback when no scheduled
            // account is saved.
            boolean accountChanged = scheduledAccount != null && !scheduledAccount.isEmpty() && !scheduledAccount.equals(accountId);
            // The delay is the larger of the caller's delay and any stored retryAt still in the
            // future for the same owner. For example, with delayMillis = 10000 and retryAt 45000 ms ahead,
            // the delay is 45000.
            long delay = Math.max(delayMillis, accountId.equals(storedOwner) && retryAt > now ? retryAt - now : 0L);
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CloudSyncWorker.class);
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            // These two booleans are the only input the worker receives from this method.
            map.put("SYNC_APP_OPEN_REQUEST", appOpen);
            map.put("SYNC_EXPLICIT_REQUEST", explicit);
            Data input = new Data(map);
            builder.setInputData(input);
            Constraints constraints = buildSyncConstraints();
            builder.setConstraints(constraints);
            // WorkManager rejects delays that would overflow when added to the current time.
            builder.setInitialDelay(delay, TimeUnit.MILLISECONDS);
            // Exponential backoff starts at 30 s; WorkManager keeps it between 10 s and 5 h.
            builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS);
            OneTimeWorkRequest request = builder.build();
            // REPLACE discards any work queued for the previous account; otherwise the caller's
            // policy applies.
            ExistingWorkPolicy policy = accountChanged ? ExistingWorkPolicy.REPLACE : existingWorkPolicy;
            if (cancelledAt != 0L) {
                // The cancellation is cleared only when a request is actually enqueued, so later
                // automatic triggers are no longer blocked.
                clearCancellation(accountId);
            }
            Operation operation = workManager.enqueueUniqueWork("SYNC_NOW_UNIQUE_ID", policy, request);
            // Saved so the next call can detect an account switch.
            store.putString("SYNC_SCHEDULED_ACCOUNT", accountId);
            Log.d("CloudSync", "sync_enqueue policy=" + policy.name() + " trigger=" + effectiveTrigger + " accountChanged=" + accountChanged + " delaySeconds=" + delay / 1000L);
            return operation;
        }
    }

    public static boolean hasDayElapsed(long timestamp, long now) {
        // True when no timestamp was recorded (<= 0), when the clock is behind it, or after
        // 86,400,000 ms; for example, timestamp 1000 and now 86,401,000 give true.
        return timestamp <= 0L || now < timestamp || now - timestamp >= 86400000L;
    }

    public static Constraints buildSyncConstraints() {
        String syncOverNetwork = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("SYNC_OVER_NETWORK", "SYNC_WIFI_CELLULAR");
        // Only SYNC_WIFI_ONLY requires an unmetered network; any other value, including empty,
        // needs just a connection.
        NetworkType networkType = TextUtils.equals(!TextUtils.isEmpty(syncOverNetwork) ? syncOverNetwork : "SYNC_WIFI_CELLULAR", "SYNC_WIFI_ONLY") ? NetworkType.UNMETERED : NetworkType.CONNECTED;
        return new Constraints.Builder().setRequiredNetworkType(networkType).build();
    }

    public static void scheduleSyncIfEligible(CloudSyncWorkManager.Trigger trigger) {
        try {
            // APP_OPEN skips the online check here because enqueueSync applies its own network
            // rules for that trigger; a RuntimeException from any step is discarded.
            if (DocumentSyncHelper.isAutoSyncEnabled() && DocumentSyncHelper.hasDefaultAccount() && (trigger == CloudSyncWorkManager.Trigger.APP_OPEN || NetChecks.isOnline(ModuleAppConfig.instance))) {
                enqueueSync(10000L, ExistingWorkPolicy.KEEP, trigger);
            }
        } catch (RuntimeException unused) {
        }
    }

    public static void scheduleLocalChangeSync() {
        scheduleSyncIfEligible(CloudSyncWorkManager.Trigger.LOCAL_CHANGE);
    }

    // event 1 is an app open, event 3 an edit resume
    public static void onSyncEvent(int event) {
        if (event == 1) {
            scheduleSyncIfEligible(CloudSyncWorkManager.Trigger.APP_OPEN);
            return;
        }
        boolean editResume = event == 3;
        if (DocumentSyncHelper.isAutoSyncEnabled() && DocumentSyncHelper.hasDefaultAccount() && (editResume || NetChecks.isOnline(ModuleAppConfig.instance))) {
            // While a sync runs and its worker is not stopped, or no worker object is visible, the
            // event becomes a chained follow-up instead of a new request.
            if (CloudSyncWorker.syncActive) {
                CloudSyncWorker cloudSyncWorker = CloudSyncWorker.activeWorker;
                if (cloudSyncWorker == null || !cloudSyncWorker.isStopped()) {
                    scheduleFollowUp();
                    return;
                }
            }
            if (editResume) {
                try {
                    // An edit resume asks for zero delay, and KEEP leaves any sync already queued
                    // or running in place.
                    enqueueSync(0L, ExistingWorkPolicy.KEEP, CloudSyncWorkManager.Trigger.EDIT_RESUME);
                } catch (Exception e) {
                    Log.e("CloudSync", "edit_resume_schedule_failed", SyncErrors.wrapWithCauseChain(e, "UNSELECTED", "edit_resume", 0, "none"));
                }
                return;
            }
            // The throttle is reset so this local-change event is not dropped by an earlier
            // automatic enqueue.
            lastEnqueueNanos.set(0L);
            scheduleLocalChangeSync();
        }
    }

    public static void runManualSync(Context context, boolean showToast) {
        if (context == null) {
            return;
        }
        try {
            // A failing check throws a DSException whose message is shown by the catch below.
            checkSyncPreconditions();
            // When an edit is in progress, the manual sync clears any cancellation and relies on
            // the sync that follows the edit. The toast is shown only when showToast is set.
            if (clearCancelledSyncIfAllowed()) {
                if (showToast) {
                    Toast.makeText(context, R.string.sync_manual_after_edit, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            // MANUAL passes every suppression check in enqueueSync, so operation is non-null; KEEP
            // leaves an already queued sync untouched.
            Operation operation = enqueueSync(0L, ExistingWorkPolicy.KEEP, CloudSyncWorkManager.Trigger.MANUAL);
            if (showToast) {
                Context applicationContext = context.getApplicationContext();
                ListenableFuture future = operation.getResult();
                TaskRunner2 listener = new TaskRunner2(2, future, applicationContext);
                Executor mainExecutor = ContextCompat.getMainExecutor(applicationContext);
                // The TaskRunner2 listener runs on the main thread once the enqueue Operation's
                // result completes.
                future.addListener(listener, mainExecutor);
            }
        } catch (Throwable th) {
            // Any Throwable, including a precondition DSException, is reported as a long toast
            // rather than thrown.
            Toast.makeText(context, ErrorLogger.getErrorMessage(th), Toast.LENGTH_LONG).show();
        }
    }

    public static void checkSyncPreconditions() throws DSException {
        // The checks run in order: auto_sync enabled, at least one cloud connection, then a
        // default account; the first to fail decides the message.
        if (!ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("auto_sync", false)) {
            throw new DSException(ModuleAppConfig.instance.getString(R.string.cloud_sync_disable_error), false);
        }
        if (CVDatabaseHandler.getInstance().getCloudConnections().size() == 0) {
            throw new DSException(ModuleAppConfig.instance.getString(R.string.sync_account_does_not_exist), false);
        }
        if (!DocumentSyncHelper.hasDefaultAccount()) {
            throw new DSException(ModuleAppConfig.instance.getString(R.string.no_account_selected_for_sync), false);
        }
    }
}
