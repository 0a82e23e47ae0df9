package unnamed;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.cv.bellafen.cloudsystem.CloudSyncProgress;
import com.cv.bellafen.cloudsystem.CloudSyncSetting;

import java.util.List;

/**
 * Shows the sync work's progress (the Data ScanUtils.buildSyncProgressMap builds) on the cloud sync
 * settings: while a sync runs, its message is the fragment's syncingMessage and the progress row
 * shows the counts, the hint and the transfer direction; otherwise syncingMessage is null.
 */
public final class SyncSettingBinder implements Observer<List<WorkInfo>> {
    public final CloudSyncSetting.SyncSettingsFragment fragment;

    public SyncSettingBinder(CloudSyncSetting.SyncSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<WorkInfo> workInfos) {
        Data progress = null;
        if (workInfos != null) {
            for (WorkInfo info : workInfos) {
                if (info.getState() == WorkInfo.State.RUNNING) {
                    progress = info.getProgress();
                }
            }
        }
        boolean active = progress != null && progress.getBoolean("SYNC_PROGRESS_ACTIVE", false);
        fragment.syncingMessage = active ? progress.getString("SYNC_PROGRESS_MSG") : null;
        CloudSyncProgress row = fragment.syncProgressPreference;
        if (row != null) {
            row.syncing = active;
            if (active) {
                row.currentProgress = progress.getInt("SYNC_PROGRES", 0);
                row.maxProgress = progress.getBoolean("SYNC_PROGRESS_INDETERMINANT", false) ? 0 : progress.getInt("SYNC_PROGRESS_MAX", 0);
                row.titleText = fragment.syncingMessage;
                row.hintText = progress.getString("SYNC_PROGRESS_HINT");
                row.operationName = progress.getString("CHANGES_IN_SERVER");
            }
            row.updateProgressView();
        }
        fragment.updateSyncButton();
        fragment.updateSyncStatusSummary();
    }
}
