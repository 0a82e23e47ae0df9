package com.cv.bellafen.cloudsystem.sync;

import unnamed.LifecycleListener;
import unnamed.LifecycleProvider;

/**
 * Each resume asks SyncScheduler, which decides whether a sync is eligible.
 */
public final class AppOpenSyncObserver implements LifecycleListener {
    @Override
    public final void onResume(LifecycleProvider provider) {
        SyncScheduler.scheduleSyncIfEligible(CloudSyncWorkManager.Trigger.APP_OPEN);
    }
}
