package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cv.bellafen.pdfpreviewcompress.activity.CompressedPDFActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * CompressedPDFActivity's compression result, on the UI thread: the run is over (a new one may
 * start), the loading overlay goes, and the compressed PDF is shown in the viewer. A failed run is
 * reported with the screen's state, as loadPdfView reports a file it cannot show.
 */
public final class CompressionDoneCallback implements ValueMapper {
    public final CompressedPDFActivity activity;
    public final ProgressDialogHelper progress;
    public final long startTime;
    public final int kind;

    public CompressionDoneCallback(CompressedPDFActivity activity, ProgressDialogHelper progress, long startTime, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public Object map(TaskResult result) {
        activity.compressionRunning = false;
        if (ActivityUtils.isActivityDestroyed(activity)) {
            return null;
        }
        progress.dismiss();
        activity.progressLayout.setVisibility(View.GONE);
        if (result.isFaulted()) {
            Toast.makeText(activity, ErrorLogger.log(activity.getDebugState().toString(), result.getError()), Toast.LENGTH_LONG).show();
            return null;
        }
        ArrayList files = PendingFile.extractFiles((ArrayList<PendingFile>) result.getResult());
        AppLog.log("CompressedPDfActivity: compressed in " + (System.currentTimeMillis() - startTime) + " ms");
        // loadPdfView reports a missing or empty output itself.
        activity.loadPdfView(files.isEmpty() ? new File("") : (File) files.get(0));
        return null;
    }
}
