/*
 * A completion handler for an export task. It dismisses the progress dialog and then either shows
 * an alert with the error message or fills successInfo and opens the success screen. The task
 * result is read as the number of files saved, and fileSizes[0] supplies the total size. The file
 * location comes from the URI path if there is one, otherwise from the file path.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.cv.docscanner.model.SuccessInfoModel;

import java.io.File;

public final class ExportSuccessCallback implements ValueMapper {
    public final Activity activity;
    public final UriFilePair fileLocation;
    public final long[] fileSizes;
    public final ProgressDialogHelper progressHandler;
    public final boolean saveAsImages;
    public final SuccessInfoModel successInfo;

    public ExportSuccessCallback(final ProgressDialogHelper progressHandler, final boolean saveAsImages, final SuccessInfoModel successInfo, final long[] fileSizes, final UriFilePair fileLocation, final Activity activity) {
        this.progressHandler = progressHandler;
        this.saveAsImages = saveAsImages;
        this.successInfo = successInfo;
        this.fileSizes = fileSizes;
        this.fileLocation = fileLocation;
        this.activity = activity;
    }

    @Override
    public final Object map(final TaskResult taskResult) {
        this.progressHandler.dismiss();
        final boolean failed = taskResult.isFaulted();
        final Activity activity = this.activity;
        if (failed) {
            DocScannerUtils2.showAlert(activity, null, ErrorLogger.getErrorMessage(taskResult.getError()));
        } else {
            final boolean saveAsImages = this.saveAsImages;
            final StringBuilder sb = new StringBuilder();
            sb.append(taskResult.getResult());
            // Example label: a result of 3 with saveAsImages false gives "3 PDF files saved".
            String s = " files saved";
            if (!saveAsImages) {
                s = " PDF files saved";
            }
            SuccessInfoModel.THUMB_TYPE export_PDF = SuccessInfoModel.THUMB_TYPE.EXPORT;
            sb.append(s);
            final String string = sb.toString();
            final SuccessInfoModel successInfo = this.successInfo;
            successInfo.setFileName(string);
            if (!saveAsImages) {
                export_PDF = SuccessInfoModel.THUMB_TYPE.EXPORT_PDF;
            }
            // The thumb type is EXPORT when saving as images and EXPORT_PDF otherwise.
            successInfo.setThumbType(export_PDF);
            // The cast throws ClassCastException if the result is not an Integer.
            successInfo.setFilesCount((Integer)taskResult.getResult());
            // Only the first element of the array is read.
            successInfo.setTotalSize(fileSizes[0]);
            // The URI path takes precedence over the file path. When both are null, no location is
            // set.
            final Uri uri = this.fileLocation.uri;
            if (uri != null) {
                successInfo.setFilesLocationUrl(uri.getPath());
            }
            else {
                final File file = this.fileLocation.file;
                if (file != null) {
                    successInfo.setFilesLocationUrl(file.getPath());
                }
            }
            ShareHelper.startSuccessActivity(activity, successInfo);
        }
        // Returns null as the mapped value in both branches.
        return null;
    }
}
