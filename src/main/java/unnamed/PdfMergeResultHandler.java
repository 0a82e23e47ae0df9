package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.cv.docscanner.R;

import java.io.File;

/**
 * The end of DocScannerUtils.exportFilesInBackground (a PDF merge) on the UI thread: the progress
 * dialog, when one was shown, is closed; a merged file is handed to the listener as the pair's file,
 * a failure is logged and shown as a toast, and the listener is not called.
 */
public final class PdfMergeResultHandler implements ValueMapper {
    public final boolean showProgress;
    public final ProgressDialogHelper progressDialog;
    public final Activity activity;
    public final ResultListener callback;

    public PdfMergeResultHandler(boolean showProgress, ProgressDialogHelper progressDialog, Activity activity, ResultListener callback) {
        this.showProgress = showProgress;
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object map(TaskResult result) {
        if (showProgress) {
            progressDialog.dismiss();
        }
        if (result.isFaulted() || result.getResult() == null) {
            if (result.getError() != null) {
                ErrorLogger.log(result.getError());
            }
            if (!ActivityUtils.isActivityDestroyed(activity)) {
                Toast.makeText(activity, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
            }
            return null;
        }
        UriFilePair pair = new UriFilePair();
        pair.file = (File) result.getResult();
        if (callback != null) {
            callback.deliver(pair);
        }
        return null;
    }
}
