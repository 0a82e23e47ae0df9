/*
 * Requests an app-open sync through SyncScheduler, subject to its eligibility check, each time the
 * observed lifecycle owner resumes.
 */
package com.cv.bellafen.cloudsystem.sync;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppOpenSyncObserver implements DefaultLifecycleObserver {
    @Override
    public final void onResume(LifecycleOwner provider) {
        SyncScheduler.scheduleSyncIfEligible(CloudSyncWorkManager.Trigger.APP_OPEN);
    }
}
