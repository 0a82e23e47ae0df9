/*
 * Runs once a share or PDF task finishes: it closes the progress dialog, reports any error in a
 * toast, then continues according to the action's kind. Kind 0 either shares the pending files
 * with a success summary or opens the PDF tools for sharing, kind 1 opens the PDF tools without an
 * operation, and other kinds launch a merge for the pending files. Every path returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.common.helper.PDFOperation;

import java.io.File;
import java.util.ArrayList;

public final class ShareCompletionCallback implements ValueMapper {
    public final ProgressDialogHelper progress;

    public final Activity activity;

    public final PdfSplitCallback action;

    public final ArrayList files;

    public final ArrayList sharedFiles;

    public final ArrayList pendingFiles;

    public final boolean shareMode;

    public ShareCompletionCallback(ProgressDialogHelper progress, Activity activity, PdfSplitCallback action,
                                   ArrayList files, ArrayList sharedFiles, ArrayList pendingFiles, boolean shareMode) {
        this.progress = progress;
        this.activity = activity;
        this.action = action;
        this.files = files;
        this.sharedFiles = sharedFiles;
        this.pendingFiles = pendingFiles;
        this.shareMode = shareMode;
    }

    @Override
    public final Object map(TaskResult taskResult) {
        final ProgressDialogHelper progressDialogHelper = this.progress;
        // The dialog is closed before anything else, on success and failure alike.
        progressDialogHelper.dismiss();
        // An error only shows a long toast; processing still goes on to the action below.
        if (taskResult.getError() != null) {
            String errorMessage = ErrorLogger.getErrorMessage(taskResult.getError());
            Toast.makeText(this.activity, errorMessage, 1).show();
        }
        final PdfSplitCallback action = this.action;
        String fileName;
        String path2;
        final ShareTarget value;
        SuccessInfoModel successInfoModel;
        final int kind = action.kind;
        final ArrayList sharedFiles = this.sharedFiles;
        final ArrayList files = this.files;
        final ArrayList pendingFiles = this.pendingFiles;
        final boolean shareMode = this.shareMode;
        switch (kind) {
            case 0:
                ShareTarget target = action.target;
                final AppMainActivity appMainActivity = target.activity;
                // Outside share mode the files are handed to the PDF tools screen with the SHARE
                // operation.
                if (!shareMode) {
                    MiscHelper.startPdfTools(appMainActivity, files, sharedFiles, PDFOperation.SHARE);
                }
                else if (!pendingFiles.isEmpty()) {
                    Context context;
                    int n6;
                    n6 = R.string.shared_successfully;
                    context = ModuleAppConfig.instance;
                    // The success model carries the localized success message, a name derived from
                    // the pending files and the first file's path as its thumbnail; the list must
                    // hold File objects.
                    successInfoModel = new SuccessInfoModel(context.getString(n6));
                    fileName = ShareHelper.getFileName(pendingFiles);
                    successInfoModel.setFileName(fileName);
                    path2 = ((File) pendingFiles.get(0)).getPath();
                    successInfoModel.setThumbFile(path2);
                    ShareHelper.sharePdf(pendingFiles, appMainActivity, successInfoModel);
                }
                return null;
            case 1:
                value = action.target;
                // Kind 1 acts only outside share mode and passes no operation to the PDF tools.
                if (!shareMode) {
                    MiscHelper.startPdfTools(value.activity, files, sharedFiles, null);
                }
                return null;
            default:
                ShareTarget sharedFilesConverter2 = action.target;
                // Other kinds ignore share mode and start a merge launcher with an adapter holding
                // the target and the pending files.
                new MergeLauncher().launch(sharedFilesConverter2.activity, new MultiCallbackAdapter2(2, sharedFilesConverter2, pendingFiles));
                return null;
        }
    }
}
