/*
 * Cancels a sync through SyncScheduler.cancelUserSync, identified by the intent's data URI;
 * intents with no data are ignored.
 */
package com.cv.bellafen.cloudsystem.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CloudSyncCancelReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            // For a URI such as x:abc the scheme-specific part is abc, which is what
            // cancelUserSync receives.
            SyncScheduler.cancelUserSync(data.getSchemeSpecificPart());
        }
    }
}
