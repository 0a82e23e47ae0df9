/*
 * Runs one document sync for the account named as default in preferences when WorkManager starts
 * this worker. doWork delegates to runSync, which holds a process-wide lock while it prepares the
 * sync, finds the account, opens a CloudSession for it, hands that session to a SyncTask and
 * starts the task. Whatever the outcome, runSync then sends completion events, closes the session,
 * finishes the task, runs cleanup and clears the notifier. A failure is passed to EventBus as a
 * SyncErrorEvent, and an authentication or conflict error also raises a notification.
 */
package bellafen.cloudsystem.sync;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import bellafen.cloudsystem.CloudSession;
import bellafen.cloudsystem.CloudSessionFactory;
import bellafen.cloudsystem.notification.SyncStatusNotifier;
import bellafen.common.db.CVDatabaseHandler;
import bellafen.common.exceptions.DSException;
import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.DSLog;
import bellafen.common.misc.SyncCompleteEvent;
import bellafen.common.misc.SyncErrorEvent;
import bellafen.common.misc.SyncFinishedEvent;
import bellafen.common.model.CloudAccount;

// Background worker that syncs documents with the default cloud account.
public class CloudSyncWorker extends Worker {
    /**
     * Static, so every worker instance in the process shares it and two sync runs never overlap.
     */
    private static final Object lock = new Object();
    SyncStatusNotifier notifier;
    /**
     * True only while runSync holds the lock; it is set before any work and reset as the last step
     * of the finally block.
     */
    public static boolean syncRunning;


    public CloudSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    @NonNull
    @Override
    public Result doWork() {
        try {
            DSLog.log("Sync start by worker", 2);
            DSLog.log("worker name:" + getInputData().getString("WORKER_NAME"), 2);
            runSync();
        } catch (Throwable e) {
            DSLog.log("Sync Error:" + e.getMessage(), 1);
        }
        // Success is returned even when the sync failed, so WorkManager does not schedule a retry;
        // errors reach the app only through runSync's events and notifications.
        return Result.success();
    }


    private CloudAccount findDefaultAccount() throws DSException {
        CloudAccount defaultAccount = null;

        //check if current account found in db
        List<CloudAccount> accounts = CVDatabaseHandler.getInstance().getCloudConnections();
        for (CloudAccount acount : accounts) {
            // The first account whose name equals the DEFAULT_ACCOUNT preference is chosen; with
            // no connections or no match, the loop ends with defaultAccount still null.
            if (AppContext.getInstance().getPreferences().getString("DEFAULT_ACCOUNT").equals(acount.getAccountName())) {
                defaultAccount = acount;
                break;
            }
        }

        if (defaultAccount == null) {
            throw new DSException("No cloud storage found to sync.", true);
        }
        return defaultAccount;
    }

    private void reportSyncError(Throwable ex, String errorDescription) {
        if (notifier == null) {
            return;
        }
        // Only authentication and conflict-resolution failures raise a notification, each under
        // its own error key; any other error is reported only through the event sent by runSync.
        if (ex instanceof DSException.AuthException) {
            notifier.notifyError("AUTH_ERROR", errorDescription);
        } else if (ex instanceof DSException.SyncConflictResolutionNeeded) {
            notifier.notifyError("SYNC_CONFLICT_ERROR", errorDescription);
        }
    }

    // runs one sync with the default cloud account
    private boolean runSync() {
        synchronized (lock) {
            CloudSession cloudSession = null;
            SyncTask syncTask = null;
            boolean result = true;
            syncRunning = true;
            // A new notifier is made for each run, because the previous run's notifier is cleared
            // in its finally block.
            notifier = new SyncStatusNotifier(this);
            try {
                SyncPreparer.prepare();

                //assign cloud session
                CloudAccount cloudAccount = findDefaultAccount();
                cloudSession = CloudSessionFactory.create(cloudAccount);

                //assign task and start
                syncTask = new SyncTask(this);
                syncTask.cloudSession = cloudSession;
                syncTask.start();

            } catch (DSException.WorkerStoppedException ex) {
                Log.e(getClass().getSimpleName(), "Error:", ex);
                result = false;
            } catch (Throwable ex) {
                result = false;
                String error = ExceptionLogger.describe(ex);
                //report the error
                reportSyncError(ex, error);
                EventBus.getDefault().p(new SyncErrorEvent(ex));
            } finally {
                //send an event to mark the completion of the task.
                EventBus eventBus = EventBus.getDefault();
                // Both completion events are handed to EventBus before the session is closed and
                // the task finished, so they go out even if that teardown fails.
                SyncCompleteEvent completeEvent = new SyncCompleteEvent();
                completeEvent.markComplete();
                eventBus.p(completeEvent);
                EventBus.getDefault().m(new SyncFinishedEvent());
                //close all opened resources
                if (cloudSession != null) {
                    // Failures from close and finish are swallowed so that the remaining cleanup
                    // and the reset of syncRunning still run.
                    try {
                        cloudSession.close();
                    } catch (Exception ignored) {
                    }
                }
                if (syncTask != null) {
                    try {
                        syncTask.finish();
                    } catch (Exception ignored) {
                    }
                }
                SyncCleanup.cleanUp();
                if (notifier != null) {
                    notifier.clear();
                }
                syncRunning = false;
            }

            return result;
        }
    }

}
