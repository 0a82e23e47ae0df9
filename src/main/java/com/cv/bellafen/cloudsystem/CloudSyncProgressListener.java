/*
 * Pushes sync progress events into the sync settings screen. It updates the fragment's
 * CloudSyncProgress view and the activity's progress bar, stores a one-line progress message and
 * the active work id on the fragment, and then asks the fragment to refresh its status, action and
 * sync views. The progress bar and the activity are both optional; without the progress view
 * nothing is updated.
 */
package com.cv.bellafen.cloudsystem;

import android.view.View;

import unnamed.CloudSyncStateListener;
import unnamed.SyncProgressData;

public final class CloudSyncProgressListener implements CloudSyncStateListener {
    public final CloudSyncSetting.SettingsFragment setting;

    public CloudSyncProgressListener(CloudSyncSetting.SettingsFragment setting) {
        this.setting = setting;
    }

    @Override
    public final void onSyncProgress(final SyncProgressData event, final boolean isSyncRunning) {
        final CloudSyncSetting.SettingsFragment s = setting;
        // Without the progress view the whole update is skipped, including the stored message and
        // the refresh calls.
        if (s.syncProgressView == null) {
            return;
        }
        if (!isSyncRunning) {
            s.syncProgressView.resetArrows();
        }
        // Set from the running flag first; when an event arrives it is overwritten with the
        // event's SYNC_PROGRESS_ACTIVE value.
        s.syncProgressView.syncing = isSyncRunning;

        final CloudSyncSetting cvCloudSetting = s.getSettingActivity();
        if (cvCloudSetting != null && (cvCloudSetting.syncProgressBar != null)) {
            if (isSyncRunning) {
                cvCloudSetting.syncProgressBar.setVisibility(View.VISIBLE);
            } else {
                cvCloudSetting.syncProgressBar.setVisibility(View.GONE);
            }
        }

        if (event != null) {
            final int max = event.getInt(0, "SYNC_PROGRESS_MAX");
            final int progress = event.getInt(0, "SYNC_PROGRES");
            final String msg = event.getString("SYNC_PROGRESS_MSG");
            final String cahngesInserver = event.getString("CHANGES_IN_SERVER");
            final CloudSyncProgress progressView = s.syncProgressView;
            final String hint = event.getString("SYNC_PROGRESS_HINT");
            final boolean active = event.getBoolean("SYNC_PROGRESS_ACTIVE", false);

            progressView.maxProgress = max;
            progressView.currentProgress = progress;
            progressView.titleText = msg;
            progressView.operationName = cahngesInserver;
            progressView.hintText = hint;
            progressView.syncing = active;
            // Called after every field is assigned, so it reads the complete set of new values.
            progressView.updateProgressView();

            final CloudSyncSetting svc = s.getSettingActivity();
            if (svc != null) {
                if (svc.syncProgressBar != null) {
                    // Example: max 10 and progress 4 give a determinate bar at 4 of 10; a max of 0
                    // or below gives an indeterminate bar reset to 0 of 1.
                    if (max > 0) {
                        svc.syncProgressBar.setIndeterminate(false);
                        svc.syncProgressBar.setMax(max);
                        svc.syncProgressBar.setProgress(progress);
                    } else {
                        svc.syncProgressBar.setIndeterminate(true);
                        svc.syncProgressBar.setMax(1);
                        svc.syncProgressBar.setProgress(0);
                    }
                }

                // For a max of exactly 0 the indeterminate flag is then replaced by the active
                // flag, so an inactive event with max 0 leaves a determinate empty bar, while a
                // negative max stays indeterminate.
                if (max == 0 && svc.syncProgressBar != null) {
                    svc.syncProgressBar.setIndeterminate(event.getBoolean("SYNC_PROGRESS_ACTIVE", false));
                }
            }
        }

        if (event == null) {
            s.progressMessage = null;
        } else {
            String msg = event.getString("SYNC_PROGRESS_MSG");
            if (msg == null) {
                s.progressMessage = null;
            } else {
                // Keeps only the text before the first newline: a message "Uploading" followed by
                // a newline and "3 of 5" is stored as "Uploading".
                String[] progressMessages = msg.split("\\n", 2);
                s.progressMessage = progressMessages[0];
            }
        }
        // The work id is kept only while the event reports sync as active; otherwise it is
        // cleared.
        if (event == null || !event.getBoolean("SYNC_PROGRESS_ACTIVE", false)) {
            s.activeWorkId = null;
        } else {
            s.activeWorkId = event.getString("SYNC_PROGRESS_WORK_ID");
        }
        s.refreshStatusViews();
        s.refreshActionViews();
        s.refreshSyncViews();
    }

    /**
     * Refreshes only the sync views, leaving the progress view and the stored message as they are.
     */
    @Override
    public final void onSyncReset() {
        setting.refreshSyncViews();
    }
}
