package unnamed;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.cv.bellafen.common.enums.UploadStatusEnum;
import com.cv.docscanner.activity.ManualUploadHistoryActivity;

import java.util.List;

/**
 * Observes the manual cloud upload work. Kind 1 (ManualUploadHistoryActivity): while the worker
 * runs, its progress (the map ManualUploadCloudWorker.reportProgress sets) updates the changed row
 * and the progress bar; once no work is running, the bar is hidden and the list is reloaded.
 */
public final class WorkObserver implements Observer<List<WorkInfo>> {
    public final Object owner;
    public final int kind;

    public WorkObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<WorkInfo> workInfos) {
        if (kind != 1 || workInfos == null) {
            return;
        }
        ManualUploadHistoryActivity activity = (ManualUploadHistoryActivity) owner;
        for (WorkInfo info : workInfos) {
            if (info.getState() == WorkInfo.State.RUNNING) {
                Data progress = info.getProgress();
                String status = progress.getString("MANUAL_AUTO_CLOUD_PROGRESS_MSG");
                if (status != null) {
                    activity.updateUploadStatus(progress.getLong("MANUAL_AUTO_UPLOAD_CLOUD_ID", -1L), UploadStatusEnum.valueOf(status));
                }
                activity.updateProgress(progress.getInt("MANUAL_AUTO_CLOUD_PROGRESS_MAX", 0), progress.getInt("MANUAL_AUTO_CLOUD_PROGRESS", 0), true);
                return;
            }
        }
        activity.updateProgress(0, 0, false);
        activity.refreshHistory();
    }
}
