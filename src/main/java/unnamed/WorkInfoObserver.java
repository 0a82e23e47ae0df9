/*
 * Each change of the LiveData list of WorkInfo is scanned for its first running entry; that entry
 * sets whether the card shows, and its progress data sets the progress view's range and value.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.List;

/**
 * Shows the automatic OCR work's progress (AutoOCRWorker's progress data: OCR_PROGRES of
 * OCR_PROGRESS_MAX) on an OcrMessageLayout: the card is shown while the work runs and hidden
 * otherwise.
 */
public final class WorkInfoObserver implements Observer<List<WorkInfo>> {
    public final OcrMessageLayout layout;
    public final int kind;

    public WorkInfoObserver(OcrMessageLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<WorkInfo> workInfos) {
        // With no card there is nothing to show or hide, so the update is skipped.
        if (layout.messageCard == null) {
            return;
        }
        WorkInfo running = null;
        // A null list or null entries count as no running work, so the card is hidden.
        if (workInfos != null) {
            for (WorkInfo info : workInfos) {
                if (info != null && info.getState() == WorkInfo.State.RUNNING) {
                    running = info;
                    break;
                }
            }
        }
        if (running == null) {
            layout.messageCard.setVisibility(View.GONE);
            return;
        }
        layout.messageCard.setVisibility(View.VISIBLE);
        Data progress = running.getProgress();
        int max = progress.getInt("OCR_PROGRESS_MAX", 0);
        // A max of 0 (key absent) leaves the progress view unchanged; with max 10 and OCR_PROGRES
        // 4 the view shows 4 of 10.
        if (layout.progressView != null && max > 0) {
            layout.progressView.setMaxValue(max);
            layout.progressView.setValue(progress.getInt("OCR_PROGRES", 0));
        }
    }
}
